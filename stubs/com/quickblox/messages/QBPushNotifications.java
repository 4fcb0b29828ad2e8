package com.quickblox.messages;

import java.util.*;

/** Stand-in for QuickBlox's push sender. */
public class QBPushNotifications {
    public static final List<String> sent = new ArrayList<>();

    /**
     * Records; QuickBlox sends pushes.
     */
    public static void createEvent(List<Integer> userIds, String message) { sent.add(userIds + " " + message); }
}
