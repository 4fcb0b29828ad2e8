package com.az.livevideochat.events.listeners;

import android.content.Context;
import android.content.Intent;

public interface CallEventListener {
    void onCallEvent(Context context, Intent intent);
}
