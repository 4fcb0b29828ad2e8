/*
 * Listens for phone-state broadcasts for a screen and forwards only ringing states, and only when
 * that screen implements CallEventListener.
 */
package com.az.livevideochat.naughtbroadcastreceiver.utils;

import android.content.*;
import android.telephony.TelephonyManager;

import com.az.livevideochat.events.listeners.CallEventListener;

public class ConnectivityUtils {

    public static void register(Context screen) {
        // Each call registers a new receiver on the given context, so two calls forward every ring
        // twice.
        screen.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                        && screen instanceof CallEventListener) {
                    ((CallEventListener) screen).onCallEvent(context, intent);
                }
            }
        }, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }
}
