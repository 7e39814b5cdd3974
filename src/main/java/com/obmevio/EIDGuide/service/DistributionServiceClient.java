/*
 * Fetches JSON lists over HTTP and turns them into model lists. GetResponseObject runs this class
 * as an AsyncTask and then blocks on get() until doInBackground returns the response body, so
 * callers get a synchronous result. getCategories and getZoneList drop the first two characters of
 * the body and parse the rest with Gson into Category or City lists. Any failure ends as a null
 * result instead of an exception: an empty URL, a status outside 200 to 299, or any exception.
 */
package com.obmevio.EIDGuide.service;

import android.os.AsyncTask;
import android.os.Looper;

import com.obmevio.EIDGuide.model.Category;
import com.obmevio.EIDGuide.model.City;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DistributionServiceClient extends AsyncTask<String, Void, ResponseBody> {
    private static OkHttpClient okHttpClient;
    /**
     * Counted in seconds and used for the connect, write and read timeouts alike, so each phase
     * can wait up to eight minutes.
     */
    private static final long requestTimeOut = 480;

    public static ResponseBody GetResponseObject(String url) {
        // A Looper is prepared only when the thread has none, because calling prepare a second
        // time on a thread throws.
        if (Looper.myLooper() == null)
            Looper.prepare();

        if (url.isEmpty()) {
            return null;
        }
        try {
            // get() waits until doInBackground finishes, so the calling thread is held for the
            // whole request.
            return new DistributionServiceClient().execute(url).get();
        } catch (Exception e) {
        }
        return null;
    }

    public static ArrayList<Category> getCategories(String url) {
        try {
            Type responseTypes = null;
            ResponseBody responseObject = GetResponseObject(url);
            if (responseObject != null) {
                // The response carries a two-character prefix before the JSON payload
                String responseFinalResult = responseObject.string().substring(2);
                responseTypes = new TypeToken<ArrayList<Category>>() {
                }.getType();
                return  new Gson().fromJson(responseFinalResult,responseTypes);
            }
        } catch (Exception e) {
        }
        return null;
    }
    public static ArrayList<City> getZoneList(String url) {
        try {
            Type responseTypes = null;
            ResponseBody responseObject = GetResponseObject(url);
            if (responseObject != null) {
                // string() reads the whole body and closes it, so each body can be parsed only
                // once; a body shorter than two characters makes substring throw, and the catch
                // turns that into null.
                String responseFinalResult = responseObject.string().substring(2);
                responseTypes = new TypeToken<ArrayList<City>>() {
                }.getType();
                return  new Gson().fromJson(responseFinalResult,responseTypes);
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(ResponseBody response) {
        super.onPostExecute(response);
    }

    public static OkHttpClient getInstanceOfOkHttpClient() {

        if (okHttpClient == null)
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(requestTimeOut, TimeUnit.SECONDS)
                    .writeTimeout(requestTimeOut, TimeUnit.SECONDS)
                    .readTimeout(requestTimeOut, TimeUnit.SECONDS).build();
        return okHttpClient;
    }

    @Override
    protected ResponseBody doInBackground(String... urls) {
        try {
            final OkHttpClient client = getInstanceOfOkHttpClient();
            final String url = urls[0];

            if (url.isEmpty()) {
                return null;
            }

            final Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = client.newCall(request).execute();
            // The body is returned unread and still open, for the caller to consume.
            if (response.isSuccessful()) {
                return response.body();
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
