// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.app.Notification;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

/** Builds and posts the push notifications and remembers which are on screen. */
interface NotificationHelper {
    ObsalioPushObject createPushObjectFromBundle(Bundle data);

    NotificationCompat.Builder createNotification(Bundle data, ObsalioPushObject pushObject, int notificationId);

    void notifyNotification(int notificationId, Notification notification);

    void setNotificationState(int notificationId, boolean isEnable);

    boolean isNotificationActive(int notificationId);
}
