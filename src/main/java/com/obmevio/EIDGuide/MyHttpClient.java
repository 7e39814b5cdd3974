/*
 * Apache HTTP client for TrustMe: a DefaultHttpClient that sends with the given params
 * (timeouts) and whose https scheme trusts the CA certificate in res/raw/cert, through
 * CustomCAHttpsProvider, with host names checked.
 */
package com.obmevio.EIDGuide;

import android.content.Context;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class MyHttpClient extends DefaultHttpClient {
    final Context context;

    public MyHttpClient(HttpParams params, Context context) {
        super(params);
        this.context = context;
    }

    @Override
    protected ClientConnectionManager createClientConnectionManager() {
        try {
            return CustomCAHttpsProvider.getHttpClient(context, R.raw.cert, false).getConnectionManager();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
