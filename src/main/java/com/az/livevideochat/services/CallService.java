/*
 * Thin wrappers that log a user in to, and out of, the shared QBChatService instance.
 */
package com.az.livevideochat.services;

import android.content.Context;

import com.quickblox.chat.QBChatService;
import com.quickblox.users.model.QBUser;

public class CallService {

    public static void start(Context context, QBUser user) {
        QBChatService.getInstance().login(user);
    }

    public static void logout(Context context) {
        QBChatService.getInstance().logout();
    }
}
