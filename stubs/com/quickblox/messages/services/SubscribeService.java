package com.quickblox.messages.services;

import android.content.Context;

/** Stand-in for QuickBlox's push subscription. */
public class SubscribeService {
    public static boolean subscribed;

    /**
     * Flag only; QuickBlox registers device.
     */
    public static void subscribeToPushes(Context context) { subscribed = true; }

    public static void unSubscribeFromPushes(Context context) { subscribed = false; }
}
