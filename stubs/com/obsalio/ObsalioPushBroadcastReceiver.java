// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;

/**
 * The app's push receiver extends this. It takes the SDK's push broadcasts (received, opened,
 * dismissed, registered, a button clicked, a carousel moved or opened), does the SDK's part
 * (events, the action, the carousel's next picture) and calls the app's callback.
 */
public abstract class ObsalioPushBroadcastReceiver extends BroadcastReceiver {

    static final String ACTION_RECEIVE = "com.obsalio.push.intent.RECEIVE";
    static final String ACTION_OPEN = "com.obsalio.push.intent.OPEN";
    static final String ACTION_DISMISS = "com.obsalio.push.intent.DISMISS";
    static final String ACTION_REGISTER = "com.obsalio.push.intent.REGISTER";
    static final String ACTION_BUTTON = "com.obsalio.push.intent.BUTTON";
    static final String ACTION_CAROUSEL_NEXT = "com.obsalio.push.intent.carousel.NEXT";
    static final String ACTION_CAROUSEL_PREV = "com.obsalio.push.intent.carousel.PREV";
    static final String ACTION_CAROUSEL_ITEM = "com.obsalio.push.intent.carousel.ITEM";
    static final String ACTION_CAROUSEL_OPEN = "com.obsalio.push.intent.carousel.OPEN";

    @Inject
    PushManager pushManager;

    @Inject
    CarouselBuilder carouselBuilder;

    @Inject
    NotificationHelper notificationHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null || intent.getAction() == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        component.inject(this);
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        int notificationId = bundle.getInt(ObsalioNotificationHelper.KEY_NOTIFICATION_ID);

        switch (intent.getAction()) {
            case ACTION_RECEIVE: {
                onPushReceive(context, bundle, pushObject(bundle));
                break;
            }
            case ACTION_OPEN: {
                ObsalioPushObject pushObject = pushObject(bundle);
                pushManager.handlePushOpen(context, pushObject);
                onPushOpen(context, bundle, pushObject);
                break;
            }
            case ACTION_DISMISS: {
                ObsalioPushObject pushObject = pushObject(bundle);
                pushManager.handlePushDismiss(pushObject, notificationId);
                onPushDismiss(context, bundle, pushObject);
                break;
            }
            case ACTION_REGISTER: {
                onPushRegister(context, bundle.getString(PushManager.KEY_SENDER_ID), bundle.getString(PushManager.KEY_TOKEN));
                break;
            }
            case ACTION_BUTTON: {
                ObsalioPushObject pushObject = pushObject(bundle);
                int index = bundle.getInt(PushManager.KEY_CLICKED_BUTTON_INDEX);
                if (pushObject != null) {
                    List<ObsalioInteractiveAction> actions = pushObject.getInteractiveActions();
                    if (actions != null && index >= 0 && index < actions.size()) {
                        pushManager.handlePushButtonClicked(context, pushObject, actions.get(index), notificationId);
                    }
                }
                onPushButtonClicked(context, bundle, pushObject);
                break;
            }
            case ACTION_CAROUSEL_NEXT:
            case ACTION_CAROUSEL_PREV:
            case ACTION_CAROUSEL_ITEM: {
                carouselBuilder.build(bundle);
                break;
            }
            case ACTION_CAROUSEL_OPEN: {
                ObsalioPushObject pushObject = pushObject(bundle);
                pushManager.handleCarouselPushOpen(context, pushObject, notificationId,
                        bundle.getInt(CarouselPushManager.KEY_CAROUSEL_PUSH_START_INDEX));
                onPushOpen(context, bundle, pushObject);
                break;
            }
            default:
                break;
        }
    }

    private ObsalioPushObject pushObject(Bundle bundle) {
        return bundle.containsKey(PushManager.KEY_PUSH_DATA) ? notificationHelper.createPushObjectFromBundle(bundle) : null;
    }

    /** A push arrived on the device. */
    public void onPushReceive(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
    }

    /** The user opened the notification. */
    public void onPushOpen(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
    }

    /** The device was (re)registered for push. */
    public void onPushRegister(Context context, String gcmSenderId, String pushToken) {
    }

    /** The user tapped one of the notification's buttons. */
    public void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
    }

    /** The user dismissed the notification. */
    public void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
    }
}
