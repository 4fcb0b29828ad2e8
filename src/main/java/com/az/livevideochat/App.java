package com.az.livevideochat;

import android.app.Application;

import com.az.livevideochat.ui.CallingActivity;
import com.az.livevideochat.ui.FindStrangersActivity;
import com.az.livevideochat.utils.PrefsHelper;

public class App extends Application {

    private static final String KEY_CALL_TIME_LEFT = "call_time_left";
    private static final long CALL_TIME_ALLOWANCE = 30 * 60 * 1000;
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
        return PrefsHelper.getPreferences(this).getLong(KEY_CALL_TIME_LEFT, CALL_TIME_ALLOWANCE);
    }

    public boolean hasCallTimeLeft() {
        return getCallTimeLeft() > 0;
    }

    public void useCallTime(long millis) {
        PrefsHelper.getPreferences(this).edit().putLong(KEY_CALL_TIME_LEFT, getCallTimeLeft() - millis).apply();
    }
}
