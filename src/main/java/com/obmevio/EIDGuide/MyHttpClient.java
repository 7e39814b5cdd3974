/*
 * Apache HTTP client for TrustMe: a DefaultHttpClient that sends with the given params
 * (timeouts); the context is kept for the caller's resources.
 */
package com.obmevio.EIDGuide;

import android.content.Context;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class MyHttpClient extends DefaultHttpClient {
    final Context context;

    public MyHttpClient(HttpParams params, Context context) {
        super(params);
        this.context = context;
    }
}
