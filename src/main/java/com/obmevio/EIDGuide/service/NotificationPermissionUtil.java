/*
 * Manages one notification channel, with the id "channel_id". On Android O and later,
 * requestNotificationPermission creates that channel, and isNotificationEnabled looks it up to see
 * whether the user set its importance to none. On older versions the first method does nothing and
 * the second returns true.
 */
package com.obmevio.EIDGuide.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationPermissionUtil {
    public static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 123;


    // Create the notification channel
    public static void requestNotificationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("channel_id", "Channel Name", NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose id already exists adds no second channel, so this can run
            // on every launch.
            notificationManager.createNotificationChannel(channel);
        }
    }

    // Check if notifications are enabled
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getNotificationChannel returns null for a channel that was never created, so
            // requestNotificationPermission must run first.
            NotificationChannel channel = notificationManager.getNotificationChannel("channel_id");
            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            return true; // On devices running versions lower than Android O, notifications are enabled by default
        }
    }
}
