/*
 * Turns push payloads into Android notifications and tracks which ones are showing.
 * createPushObjectFromBundle parses the JSON stored under "_nm". createNotification uses the
 * resulting style to choose a channel and attach open, dismiss and button broadcasts, and on Oreo
 * and later it also creates the channel. notifyNotification posts the notification and marks its
 * id active in StateManager. setNotificationState and isNotificationActive also read and update
 * that StateManager record.
 */
package com.obsalio;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
class ObsalioNotificationHelper extends ContextWrapper implements NotificationHelper {

    /**
     * Static and atomic, so all instances and threads share one counter that starts at 1.
     */
    static final AtomicInteger NOTIFICATION_ID = new AtomicInteger(1);
    /**
     * Extra key under which createNotification stores the notification id in the data bundle, so
     * the open, dismiss and button intents all carry it.
     */
    static final String KEY_NOTIFICATION_ID = "key.notification.id";
    /**
     * Channel name prefixes used when a sound is set, so one sound gives two channels. For
     * example, sound "chime" gives "s_chime" without vibration and "sv_chime" with it.
     */
    static final String KEY_PREFIX_CHANNEL_NAME_ONLY_SOUND = "s_";
    static final String KEY_PREFIX_CHANNEL_NAME_SOUND_VIBRATE = "sv_";

    private final Context context;
    private final StateManager stateManager;
    private final Gson gson;
    private final NotificationManager notificationManager;

    @Inject
    public ObsalioNotificationHelper(Context context, StateManager stateManager, @Named("gson") Gson gson) {
        super(context);
        this.context = context;
        this.stateManager = stateManager;
        this.gson = gson;
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public ObsalioPushObject createPushObjectFromBundle(Bundle data) {
        String pushObjStr = data.getString("_nm");
        try {
            return gson.fromJson(pushObjStr, ObsalioPushObject.class);
        } catch (Exception e) {
            Obsalio.logger().d("Create ObsalioPushObject from Bundle failed.");
            return null;
        } catch (Error error) {
            Obsalio.logger().d("Create ObsalioPushObject from Bundle failed because of Android OS version.");
            return null;
        }
    }

    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public NotificationCompat.Builder createNotification(Bundle data, final ObsalioPushObject pushObject, int notificationId) {
        ObsalioPushStyle pushStyle = pushObject.getPushStyle();
        Random random = new Random();

        // The id is written into data before the intents copy it, so every PendingIntent below
        // carries this notification's id.
        data.putInt(KEY_NOTIFICATION_ID, notificationId);
        String channelId = ObsalioUtils.getChannelId(context);
        String channelName = "default";

        // Chooses the channel from sound and vibration. No sound with vibration allowed gives the
        // vibrate channel, and no sound without vibration gives the silent channel. A sound gives
        // a channel per sound. No sound with vibration but no permission matches no branch and
        // keeps the default id and the name "default".
        if (TextUtils.isEmpty(pushStyle.getSound()) && pushStyle.shouldVibrate() && ObsalioUtils.doesHaveVibratePermission(context)) {
            channelId = ObsalioUtils.getOnlyVibrateChannelId(context);
            channelName = "vibrate";
        } else if (TextUtils.isEmpty(pushStyle.getSound()) && !pushStyle.shouldVibrate()) {
            channelId = ObsalioUtils.getSilentChannelId(context);
            channelName = "silent";
        } else if (!TextUtils.isEmpty(pushStyle.getSound()) && !pushStyle.shouldVibrate()) {
            channelName = KEY_PREFIX_CHANNEL_NAME_ONLY_SOUND + pushStyle.getSound();
            channelId = ObsalioUtils.getSoundChannelId(context, channelName);
        } else if (!TextUtils.isEmpty(pushStyle.getSound()) && pushStyle.shouldVibrate()) {
            channelName = KEY_PREFIX_CHANNEL_NAME_SOUND_VIBRATE + pushStyle.getSound();
            channelId = ObsalioUtils.getSoundChannelId(context, channelName);
        }


        // Without a title in the push, the application title is used. Auto-cancel removes the
        // notification when it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(TextUtils.isEmpty(pushStyle.getContentTitle()) ? ObsalioUtils.getApplicationTitle(context) : pushStyle.getContentTitle())
                .setContentText(pushStyle.getContentText())
                .setSmallIcon(ObsalioUtils.getSmallIconId(context, pushStyle.getSmallIconName()))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        String contextPackage = context.getPackageName();

        // setPackage limits these broadcasts to this app's own package.
        Intent clickIntent = new Intent("com.obsalio.push.intent.OPEN");
        clickIntent.putExtras(data);
        clickIntent.setPackage(contextPackage);

        Intent dismissIntent = new Intent("com.obsalio.push.intent.DISMISS");
        dismissIntent.putExtras(data);
        dismissIntent.setPackage(contextPackage);

        // Each PendingIntent gets a random request code. With FLAG_UPDATE_CURRENT, an equal
        // request code and intent would reuse one PendingIntent and overwrite the extras of
        // another notification.
        notificationBuilder.setContentIntent(
                PendingIntent.getBroadcast(context, random.nextInt(), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        );

        notificationBuilder.setDeleteIntent(
                PendingIntent.getBroadcast(context, random.nextInt(), dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Same rule as the channel importance below: the push asks for high priority or the app is
        // in the foreground.
        if (pushStyle.isHighPriority() || stateManager.isAppOnForeground()) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        if (!TextUtils.isEmpty(pushStyle.getAccentColor())){
            // Color.parseColor throws IllegalArgumentException on a malformed color string; the
            // accent color is then left unset.
            try {
                notificationBuilder.setColor(Color.parseColor(pushStyle.getAccentColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (!TextUtils.isEmpty(pushStyle.getSubText())) {
            notificationBuilder.setSubText(pushStyle.getSubText());
        }

        int defaults = 0;
        // On Oreo and later, sound, vibration and lights belong to the channel. Earlier versions
        // set them on the builder through defaults.
        if (ObsalioUtils.isVersionOreo()) {
            int importance = (pushStyle.isHighPriority() || stateManager.isAppOnForeground()) ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
            // Android keeps most channel settings from the first creation of an id. Different
            // sound and vibration choices therefore need the different ids chosen above.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            if(!TextUtils.isEmpty(pushStyle.getSound())) {
                Uri notificationSoundUrl = ObsalioUtils.getSoundUri(context, pushStyle.getSound());
                if(notificationSoundUrl != null) {
                    notificationChannel.setSound(notificationSoundUrl,
                            new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .build()
                    );
                }
            } else {
                // With no sound requested, a null sound makes the channel silent rather than using
                // the default tone.
                notificationChannel.setSound(null, null);
            }
            if (pushStyle.shouldVibrate()) {
                if (ObsalioUtils.doesHaveVibratePermission(context)) {
                    notificationChannel.enableVibration(true);
                } else {
                    Obsalio.logger().d("Vibration has been requested for push notification but app DOES NOT have vibrate permission!");
                }
            }
            // If the light color is unparsable, lights stay enabled with the system color.
            notificationChannel.enableLights(true);
            if (!TextUtils.isEmpty(pushStyle.getLightColor())) {
                try {
                    notificationChannel.setLightColor(Color.parseColor(pushStyle.getLightColor()));
                } catch (IllegalArgumentException ignored) {
                }
            }

            // Deletes two fixed-id channels if they exist. Any exception is swallowed, so the new
            // channel is still created.
            try{
                if (notificationManager.getNotificationChannel("com.obsalio.sample.only_sound")!=null) {
                    notificationManager.deleteNotificationChannel("com.obsalio.sample.only_sound");
                }
                if (notificationManager.getNotificationChannel("com.obsalio.sample.default_silent")!=null) {
                    notificationManager.deleteNotificationChannel("com.obsalio.sample.default_silent");
                }
            }catch (Exception e){

            }

            notificationManager.createNotificationChannel(notificationChannel);
        }else {
            if (!TextUtils.isEmpty(pushStyle.getSound())) {
                // A sound name that resolves to no Uri falls back to the default sound rather than
                // silence.
                Uri notificationSoundUrl = ObsalioUtils.getSoundUri(context, pushStyle.getSound());
                if (notificationSoundUrl != null) {
                    notificationBuilder.setSound(notificationSoundUrl);
                } else {
                    defaults |= Notification.DEFAULT_SOUND;
                }
            }
            if (pushStyle.shouldVibrate()) {
                if (ObsalioUtils.doesHaveVibratePermission(context)) {
                    defaults |= Notification.DEFAULT_VIBRATE;
                } else {
                    Obsalio.logger().d("Vibration has been requested for push notification but app DOES NOT have vibrate permission!");
                }
            }
            // Lights blink 1000 ms on and 10000 ms off in the parsed color. An empty or unparsable
            // color falls back to DEFAULT_LIGHTS. For example, with vibration permitted and no
            // light color, defaults is DEFAULT_VIBRATE | DEFAULT_LIGHTS.
            if (!TextUtils.isEmpty(pushStyle.getLightColor())) {
                try {
                    notificationBuilder.setLights(Color.parseColor(pushStyle.getLightColor()), 1000, 10000);
                } catch (IllegalArgumentException e) {
                    defaults |= Notification.DEFAULT_LIGHTS;
                }
            } else {
                defaults |=  Notification.DEFAULT_LIGHTS;
            }
            notificationBuilder.setDefaults(defaults);
        }

        // data is shared across buttons, but putExtras copies it into each intent before the next
        // pass overwrites the index. Button 0 carries 0, button 1 carries 1, and the last index
        // stays in data afterwards.
        if (pushObject.getInteractiveActions() != null) {
            final List<ObsalioInteractiveAction> interactiveActions = pushObject.getInteractiveActions();
            for (int i = 0; i < interactiveActions.size(); i++) {
                data.putInt("key.clicked.button.index", i);

                Intent actionIntent = new Intent("com.obsalio.push.intent.BUTTON");
                actionIntent.putExtras(data);
                actionIntent.setPackage(contextPackage);

                PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
                        context,
                        random.nextInt(),
                        actionIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                ObsalioInteractiveAction interactiveAction = interactiveActions.get(i);
                notificationBuilder.addAction(
                        ObsalioUtils.getActionIconId(context, interactiveAction.getActionIconName()),
                        interactiveAction.getActionTitle(),
                        actionPendingIntent
                );
            }
        }

        return notificationBuilder;
    }

    @Override
    public void notifyNotification(int notificationId, Notification notification) {
        // Marks the id active only after NotificationManager accepts the notification, so an
        // exception from notify leaves the state unchanged.
        notificationManager.notify(notificationId, notification);
        setNotificationState(notificationId, true);
    }

    @Override
    public void setNotificationState(int notificationId, boolean isEnable) {
        if (isEnable) {
            stateManager.putActiveNotification(notificationId);
        } else {
            stateManager.removeActiveNotification(notificationId);
        }
    }

    @Override
    public boolean isNotificationActive(int notificationId) {
        return stateManager.isNotificationActive(notificationId);
    }
}
