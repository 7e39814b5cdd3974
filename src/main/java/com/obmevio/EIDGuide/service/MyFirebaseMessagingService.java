/*
 * Firebase messaging service; onMessageReceived stores each incoming message unread in the "alert"
 * list of the "pref" preferences and raises "alert_count", which Fragment_Box and the drawer read.
 */
package com.obmevio.EIDGuide.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        String alert = pref.getString("alert", "");
        try {
            JSONArray jArray = new JSONArray(alert.length() == 0 ? "[]" : alert);
            // A key that the message lacks is stored as "", as Fragment_Box reads all seven.
            JSONObject jo = new JSONObject();
            for (String key : new String[] {"id", "alert", "img", "link", "call", "date"}) {
                String value = remoteMessage.getData().get(key);
                jo.put(key, value == null ? "" : value);
            }
            jo.put("read", "0");
            jArray.put(jo);
            int num_alert = Integer.valueOf(pref.getString("alert_count", "0")) + 1;
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("alert_count", String.valueOf(num_alert));
            editor.putString("alert", jArray + "");
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
