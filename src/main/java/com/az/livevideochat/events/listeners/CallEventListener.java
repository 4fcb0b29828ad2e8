/*
 * Implemented by screens that want ringing broadcasts forwarded by ConnectivityUtils.
 */
package com.az.livevideochat.events.listeners;

import android.content.*;

public interface CallEventListener {
    void onCallEvent(Context context, Intent intent);
}
