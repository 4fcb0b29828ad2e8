package com.az.livevideochat.services;

import android.app.Service;
import android.content.*;
import android.os.IBinder;

import c.e.b.g_2;

import com.quickblox.users.model.QBUser;

public class CallService extends Service {

    public static void start(Context context, QBUser user) {
        g_2.y().login(user);
        context.startService(new Intent(context, CallService.class));
    }

    public static void logout(Context context) {
        g_2.y().logout();
        context.stopService(new Intent(context, CallService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
