/*
 * Constructing a PushHelper immediately subscribes the device to push notifications.
 */
package com.az.livevideochat.utils;

import android.content.Context;

import com.quickblox.messages.services.SubscribeService;

public class PushHelper {

    public PushHelper(Context context) {
        SubscribeService.subscribeToPushes(context);
    }
}
