/*
 * One process-wide holder for the current z call session. Every getInstance call returns the same
 * object, and the session stays null until it is set.
 */
package com.az.livevideochat.utils;

import android.content.Context;

import c.e.f.a.z;

public class QbSessionManager {

    private static final QbSessionManager instance = new QbSessionManager();
    private z currentSession;

    public static QbSessionManager getInstance(Context context) {
        return instance;
    }

    public void setSession(z session) {
        currentSession = session;
    }

    public z getCurrentSession() {
        return currentSession;
    }
}
