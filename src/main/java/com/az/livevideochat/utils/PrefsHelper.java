/*
 * Typed access to the private "app" preferences file, which holds the token, busy flag, call
 * allowance and saved user.
 */
package com.az.livevideochat.utils;

import android.content.*;

public class PrefsHelper {

    public static final String KEY_CALL_BUSY = "call_busy";
    public static final String KEY_TOKEN = "token";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        // apply updates memory at once and writes to disk in the background, so a read made
        // straight after already sees the new value.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue, Context context) {
        return getPreferences(context).getString(key, defaultValue);
    }
}
