/*
 * Schedules a repeating wall-clock alarm that broadcasts ACTION_PERIODIC_ALARM to this app, and on
 * receipt asks BehaviorManager to apply behaviour changes. newAlarm creates the alarm under a
 * random request code. rescheduleAlarm reuses the code stored in StateManager, so the existing
 * alarm is replaced. Both return the code used.
 */
package com.obsalio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Random;

import javax.inject.Inject;

public class ObsalioBehaviorBroadcastReceiver
        extends BroadcastReceiver {

    public static final String ACTION_PERIODIC_ALARM = "com.obsalio.receiver.intent.ALARM";

    @Inject
    BehaviorManager behaviorManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        final ObsalioDaggerComponent obsalioComponent = Obsalio.getObsalioComponent();
        if (obsalioComponent == null ) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        obsalioComponent.inject(this);

        // Only the periodic alarm action triggers work; other actions are ignored after injection.
        if (intent.getAction().equals(ACTION_PERIODIC_ALARM)) {
            behaviorManager.applyBehaviorChanges();
        }
    }

    static int newAlarm(Context context) {
        Intent intent = new Intent(ACTION_PERIODIC_ALARM);
        // setPackage limits delivery of the broadcast to this app.
        intent.setPackage(context.getPackageName());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Each random code gives a distinct PendingIntent, so every newAlarm call adds a separate
        // alarm rather than replacing one.
        int requestCode = new Random().nextInt();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long MILLIS_IN_ONE_SECOND = 1000;

        // The first alarm fires 900000 ms (15 minutes) from now. The interval is the cache
        // expiration in seconds times 1000; for example, 3600 gives 3 600 000 ms. RTC alarms do
        // not wake a sleeping device.
        alarmManager.setRepeating(AlarmManager.RTC,
                (System.currentTimeMillis() + 900000L),
                Obsalio.getObsalioComponent().stateManager().getAppConfig().getCacheExpirationInterval()
                        * MILLIS_IN_ONE_SECOND,
                pendingIntent);

        return requestCode;
    }

    static int rescheduleAlarm(Context context, AppConfig appConfig) {
        String requestCodeString = Obsalio.getObsalioComponent().stateManager().getAlarmRequestCode();
        // An empty stored code falls back to a random one, as in newAlarm. Text that is not a
        // number makes Integer.valueOf throw.
        int requestCode = !TextUtils.isEmpty(requestCodeString) ? Integer.valueOf(requestCodeString) : new Random().nextInt();

        Intent intent = new Intent(ACTION_PERIODIC_ALARM);
        intent.setPackage(context.getPackageName());
        // With the same code and intent, FLAG_UPDATE_CURRENT yields the earlier PendingIntent, and
        // setRepeating then replaces the alarm registered for it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        long MILLIS_IN_ONE_SECOND = 1000;

        alarmManager.setRepeating(AlarmManager.RTC,
                (System.currentTimeMillis() + 900000L),
                appConfig.getCacheExpirationInterval() * MILLIS_IN_ONE_SECOND,
                pendingIntent);

        return requestCode;
    }
}
