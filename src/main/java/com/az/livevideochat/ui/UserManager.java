/*
 * Rebuilds the current user from the JSON saved under current_user on every call; Gson returns
 * null for a missing entry, which makes hasCurrentUser false.
 */
package com.az.livevideochat.ui;

import com.az.livevideochat.App;
import com.az.livevideochat.utils.PrefsHelper;
import com.google.gson.Gson;
import com.quickblox.users.model.QBUser;

public class UserManager {

    public static QBUser getCurrentUser() {
        return new Gson().fromJson(PrefsHelper.getString("current_user", null, App.getInstance()), QBUser.class);
    }

    public static boolean hasCurrentUser() {
        return getCurrentUser() != null;
    }
}
