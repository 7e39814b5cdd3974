/*
 * Firebase messaging service; onMessageReceived has an empty body, so incoming messages get no
 * handling here.
 */
package com.obmevio.EIDGuide.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

}
