package com.quickblox.messages.services;

import android.content.Context;

/** Stand-in for QuickBlox's push subscription: keeps whether this device is subscribed. */
public class SubscribeService {
    public static void subscribeToPushes(Context context) {
        context.getSharedPreferences("qb", 0).edit().putBoolean("subscribed", true).apply();
    }

    public static void unSubscribeFromPushes(Context context) {
        context.getSharedPreferences("qb", 0).edit().putBoolean("subscribed", false).apply();
    }
}
