package com.az.livevideochat.services;

import android.content.Context;

import c.e.b.g_2;

import com.quickblox.users.model.QBUser;

public class CallService {

    public static void start(Context context, QBUser user) {
        g_2.y().login(user);
    }

    public static void logout(Context context) {
        g_2.y().logout();
    }
}
