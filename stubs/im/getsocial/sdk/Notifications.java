// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.core.MainThread;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.NotificationsStore;
import im.getsocial.sdk.notifications.SendNotificationTarget;

import java.util.List;
import java.util.Map;

/**
 * Notifications between the users of this device, in memory: a notification sent to the current
 * user reaches its received-listener at once. There is no push server, so push delivery is off
 * unless the app turns it on, and the device's token is this device's id.
 */
public final class Notifications {

    public interface OnNotificationReceivedListener {
        void onNotificationReceived(Notification notification);
    }

    public interface OnNotificationClickedListener {
        void onNotificationClicked(Notification notification, NotificationContext context);
    }

    public interface OnTokenReceivedListener {
        void onTokenReceived(String token);
    }

    private static OnNotificationReceivedListener receivedListener;
    private static OnNotificationClickedListener clickedListener;
    private static OnTokenReceivedListener tokenListener;
    private static boolean pushEnabled;
    private static boolean registered;

    private Notifications() {
    }

    /** Registers this device for notifications and hands its token to the token listener. */
    public static void registerDevice() {
        registered = true;
        final OnTokenReceivedListener listener = tokenListener;
        if (listener != null) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    // The token here is this stub's random device id, whereas the SDK hands over
                    // the push token that the platform's push service issues for the device.
                    listener.onTokenReceived(GetSocial.Device.getIdentifier());
                }
            });
        }
    }

    public static void get(final PagingQuery<NotificationsQuery> query, Callback<PagingResult<Notification>> onSuccess,
                           FailureCallback onFailure) {
        Communities.answer(new Communities.Call<PagingResult<Notification>>() {
            @Override
            public PagingResult<Notification> run() throws GetSocialError {
                return NotificationsStore.get(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getCount(final NotificationsQuery query, Callback<Integer> onSuccess, FailureCallback onFailure) {
        Communities.answer(new Communities.Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return NotificationsStore.count(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void setStatus(final String status, final List<String> ids, Runnable onSuccess, FailureCallback onFailure) {
        Communities.complete(new Communities.Call<Void>() {
            @Override
            public Void run() throws GetSocialError {
                NotificationsStore.setStatus(status, ids, GetSocial.currentUserId());
                return null;
            }
        }, onSuccess, onFailure);
    }

    public static void setPushNotificationsEnabled(boolean enabled, Runnable onSuccess, FailureCallback onFailure) {
        pushEnabled = enabled;
        MainThread.post(onSuccess);
    }

    public static void arePushNotificationsEnabled(Callback<Boolean> onSuccess, FailureCallback onFailure) {
        MainThread.success(onSuccess, pushEnabled && registered);
    }

    /** Sends the notification; the current user's own copy reaches the received-listener. */
    public static void send(final NotificationContent content, final SendNotificationTarget target, Runnable onSuccess,
                            FailureCallback onFailure) {
        try {
            String me = GetSocial.currentUserId();
            Map<String, Notification> sent = NotificationsStore.send(content, target, me);
            final Notification mine = sent.get(me);
            final OnNotificationReceivedListener listener = receivedListener;
            if (mine != null && listener != null) {
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNotificationReceived(mine);
                    }
                });
            }
            MainThread.post(onSuccess);
        } catch (GetSocialError error) {
            MainThread.fail(onFailure, error);
        }
    }

    public static void setOnNotificationReceivedListener(OnNotificationReceivedListener listener) {
        receivedListener = listener;
    }

    public static void setOnNotificationClickedListener(OnNotificationClickedListener listener) {
        // The listener is only stored in this stub and never called, unlike the SDK, which calls
        // it when the user taps a notification.
        clickedListener = listener;
    }

    public static void setOnTokenReceivedListener(OnTokenReceivedListener listener) {
        tokenListener = listener;
    }
}
