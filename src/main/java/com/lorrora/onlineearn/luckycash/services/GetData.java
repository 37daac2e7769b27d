package com.lorrora.onlineearn.luckycash.services;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Makes the HTTP client for the backend calls.
 */
public class GetData {

    /**
     * A new client; with IsToken it carries the login token header the backend identifies the
     * user by.
     */
    public static AsyncHttpClient GetClient(Context context, boolean IsToken) {
        // Each call builds a new client, so a token header added here never reaches calls made
        // without it.
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds, so this is 30 seconds.
        client.setTimeout(30 * 1000);
        if (IsToken) {
            client.addHeader("Token", SaveData.getLoginToken(context));
        }
        return client;
    }
}
