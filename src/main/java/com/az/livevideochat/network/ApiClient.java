package com.az.livevideochat.network;

import com.az.livevideochat.*;

import i.u;

public class ApiClient {

    private static u client;

    public static u getClient() {
        if (client == null) {
            client = new u(App.getInstance().getString(R.string.base_url));
        }
        return client;
    }
}
