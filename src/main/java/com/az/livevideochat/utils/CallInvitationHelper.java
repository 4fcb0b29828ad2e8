/*
 * Pushes a message such as "Ann is calling you" to the given opponent ids.
 */
package com.az.livevideochat.utils;

import com.quickblox.messages.QBPushNotifications;

import java.util.ArrayList;

public class CallInvitationHelper {

    public static void notifyOpponents(ArrayList<Integer> opponents, String callerName) {
        QBPushNotifications.createEvent(opponents, callerName + " is calling you");
    }
}
