/*
 * Builds one shared Retrofit instance on first use, with the base URL from a string resource, Gson
 * conversion, and callbacks run on the main thread.
 */
package com.az.livevideochat.network;

import android.os.*;

import com.az.livevideochat.*;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit client;

    public static Retrofit getClient() {
        if (client == null) {
            client = new Retrofit.Builder().baseUrl(App.getInstance().getString(R.string.base_url)).addConverterFactory(GsonConverterFactory.create()).callbackExecutor(new Executor() {
                @Override
                public void execute(Runnable command) {
                    // Posting to the main looper lets response callbacks update views directly.
                    new Handler(Looper.getMainLooper()).post(command);
                }
            }).build();
        }
        return client;
    }
}
