package com.az.livevideochat.utils;

import android.content.Context;

import c.e.f.a.z;

public class QbSessionManager {

    private static QbSessionManager instance;
    private z currentSession;

    public static QbSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new QbSessionManager();
        }
        return instance;
    }

    public void setSession(z session) {
        currentSession = session;
    }

    public z getCurrentSession() {
        return currentSession;
    }
}
