// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The SDK's state: what must survive a restart (push token, sender id, notification switches,
 * app config, the last shown push) is kept in Storage; the running app's state (current activity,
 * foreground, active notifications) in memory.
 */
@Singleton
class StateManager {

    private static final String KEY_API_KEY = "api.key";
    private static final String KEY_BASE_URL = "base.url";
    private static final String KEY_SENDER_ID = "gcm.sender.id";
    private static final String KEY_TOKEN = "gcm.token";
    private static final String KEY_ALARM_REQUEST_CODE = "alarm.request.code";
    private static final String KEY_NOTIFICATION_STATE = "notification.state.";
    private static final String KEY_APP_CONFIG = "app.config";
    private static final String KEY_LAST_SHOWN_PUSH_ID = "last.shown.push.id";
    private static final String KEY_CONTROLLER_GEOFENCE = "controller.geofence";
    private static final String KEY_LAST_GEO_LOCATION = "last.geo.location";
    private static final String KEY_PUSH_ID = "push.id";
    private static final String KEY_PUSH_INSTANCE_ID = "push.instance.id";
    private static final String KEY_POPUP = "popup";
    private static final String KEY_IN_APP_MESSAGE = "in.app.message";
    private static final String KEY_ACTIVE_NOTIFICATIONS = "active.notifications";

    private final Context context;
    private final Storage storage;
    private final Gson gson;

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private boolean appOnForeground;
    private AppConfig appConfig;

    @Inject
    StateManager(Context context, Storage storage, @javax.inject.Named("gson") Gson gson) {
        this.context = context;
        this.storage = storage;
        this.gson = gson;
    }

    /** The Obsalio server's address; none is set on this machine. */
    String getBaseUrl() {
        return storage.get(KEY_BASE_URL);
    }

    void putApiKey(String apiKey) {
        storage.put(KEY_API_KEY, apiKey);
    }

    String getApiKey() {
        return storage.get(KEY_API_KEY);
    }

    String getGcmSenderId() {
        return storage.get(KEY_SENDER_ID);
    }

    void putGcmSenderId(String senderId) {
        storage.put(KEY_SENDER_ID, senderId);
    }

    String getGcmToken() {
        return storage.get(KEY_TOKEN);
    }

    void putGcmToken(String token) {
        storage.put(KEY_TOKEN, token);
    }

    String getAlarmRequestCode() {
        return storage.get(KEY_ALARM_REQUEST_CODE);
    }

    void putAlarmRequestCode(int requestCode) {
        storage.put(KEY_ALARM_REQUEST_CODE, String.valueOf(requestCode));
    }

    /** A notification switch that was never set counts as on. */
    boolean getNotificationState(int source) {
        String value = storage.get(KEY_NOTIFICATION_STATE + source);
        return value == null || Boolean.parseBoolean(value);
    }

    void putNotificationState(int source, boolean enabled) {
        storage.put(KEY_NOTIFICATION_STATE + source, String.valueOf(enabled));
    }

    AppConfig getAppConfig() {
        if (appConfig == null) {
            String json = storage.get(KEY_APP_CONFIG);
            try {
                appConfig = TextUtils.isEmpty(json) ? null : gson.fromJson(json, AppConfig.class);
            } catch (JsonParseException e) {
                appConfig = null;
            }
            if (appConfig == null) {
                appConfig = new AppConfig();
            }
        }
        return appConfig;
    }

    void putAppConfig(String json) {
        storage.put(KEY_APP_CONFIG, json);
        appConfig = null;
    }

    int getAppConfigVersion() {
        return getAppConfig().getVersion();
    }

    String getLastShownPushId() {
        return storage.get(KEY_LAST_SHOWN_PUSH_ID);
    }

    void putLastShownPushId(String pushId) {
        storage.put(KEY_LAST_SHOWN_PUSH_ID, pushId);
    }

    boolean getHasControllerGeofence() {
        return Boolean.parseBoolean(storage.get(KEY_CONTROLLER_GEOFENCE));
    }

    void putHasControllerGeofence(boolean hasControllerGeofence) {
        storage.put(KEY_CONTROLLER_GEOFENCE, String.valueOf(hasControllerGeofence));
    }

    void setLastGeoLocation(String location) {
        storage.put(KEY_LAST_GEO_LOCATION, location);
    }

    String getLastGeoLocation() {
        return storage.get(KEY_LAST_GEO_LOCATION);
    }

    /** The push that the next events belong to. */
    void updatePushIdAndPushInstanceId(String pushId, String pushInstanceId) {
        storage.put(KEY_PUSH_ID, pushId);
        storage.put(KEY_PUSH_INSTANCE_ID, pushInstanceId);
    }

    String getPushId() {
        return storage.get(KEY_PUSH_ID);
    }

    String getPushInstanceId() {
        return storage.get(KEY_PUSH_INSTANCE_ID);
    }

    Popup getPopup() {
        String json = storage.get(KEY_POPUP);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Popup popup = gson.fromJson(json, Popup.class);
        if (popup.isExpired()) {
            storage.remove(KEY_POPUP);
            return null;
        }
        return popup;
    }

    void putPopup(Popup popup) {
        storage.put(KEY_POPUP, gson.toJson(popup));
    }

    InAppMessage getInAppMessage() {
        String json = storage.get(KEY_IN_APP_MESSAGE);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, InAppMessage.class);
    }

    void putInAppMessage(InAppMessage message) {
        storage.put(KEY_IN_APP_MESSAGE, gson.toJson(message));
    }

    void removeInAppMessage() {
        storage.remove(KEY_IN_APP_MESSAGE);
    }

    private Set<Integer> activeNotifications() {
        String json = storage.get(KEY_ACTIVE_NOTIFICATIONS);
        Set<Integer> ids = TextUtils.isEmpty(json) ? null
                : gson.<Set<Integer>>fromJson(json, new TypeToken<Set<Integer>>() { }.getType());
        return ids == null ? new HashSet<Integer>() : ids;
    }

    void putActiveNotification(int notificationId) {
        Set<Integer> ids = activeNotifications();
        ids.add(notificationId);
        storage.put(KEY_ACTIVE_NOTIFICATIONS, gson.toJson(ids));
    }

    void removeActiveNotification(int notificationId) {
        Set<Integer> ids = activeNotifications();
        ids.remove(notificationId);
        storage.put(KEY_ACTIVE_NOTIFICATIONS, gson.toJson(ids));
    }

    boolean isNotificationActive(int notificationId) {
        return activeNotifications().contains(notificationId);
    }

    Activity getCurrentActivity() {
        return currentActivity.get();
    }

    void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    boolean isAppOnForeground() {
        return appOnForeground;
    }

    void setAppOnForeground(boolean appOnForeground) {
        this.appOnForeground = appOnForeground;
    }

    /** UI (in-app messages, popups) is shown only over a running, visible activity. */
    boolean isAllowUIPresentation() {
        Activity activity = getCurrentActivity();
        return activity != null && !activity.isFinishing();
    }

    boolean shouldHideProgressbarForWebView() {
        return getAppConfig().isHideWebViewProgress();
    }

    /** The Firebase app for the Obsalio sender id, when the app has set one up under that name. */
    FirebaseApp getSecondaryFirebaseApp() {
        for (FirebaseApp app : FirebaseApp.getApps(context)) {
            if (TextUtils.equals(app.getName(), "obsalio")) {
                return app;
            }
        }
        return null;
    }
}
