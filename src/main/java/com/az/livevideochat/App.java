/*
 * Application subclass that publishes itself through a static accessor set in onCreate. It holds
 * screen references and a connection flag that other classes share, and it keeps a call-time
 * allowance in shared preferences.
 */
package com.az.livevideochat;

import android.app.Application;

import com.az.livevideochat.ui.*;
import com.az.livevideochat.utils.PrefsHelper;

public class App extends Application {

    private static App instance;
    public FindStrangersActivity findStrangersActivity;
    public CallingActivity callingActivity;
    public boolean callConnected;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public long getCallTimeLeft() {
        // When the key is unset, the allowance is 30 * 60 * 1000 = 1,800,000 ms, which is 30
        // minutes.
        return PrefsHelper.getPreferences(this).getLong("call_time_left", 30 * 60 * 1000);
    }

    public boolean hasCallTimeLeft() {
        return getCallTimeLeft() > 0;
    }

    public void useCallTime(long millis) {
        PrefsHelper.getPreferences(this).edit().putLong("call_time_left", getCallTimeLeft() - millis).apply();
    }
}
