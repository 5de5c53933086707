/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to PushManager. A new registration
 * token goes on with the sender id from StateManager. Each incoming data message is copied into a
 * Bundle and handed over. Both callbacks first inject the two fields through the Obsalio component
 * and stop if that component does not exist yet.
 */
package com.obsalio;

import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

public class ObsalioFirebaseService extends FirebaseMessagingService {

    @Inject
    PushManager pushManager;
    @Inject
    StateManager stateManager;

    @Override
    public void onNewToken(final String gcmToken) {
        super.onNewToken(gcmToken);
        // Without Obsalio.init the component is null and the token is dropped with only a debug
        // log.
        if (!injectedToDagger()) return;

        final String senderId = stateManager.getGcmSenderId();

        // With a secondary Firebase app configured, the token passed to this callback is ignored.
        // The instance id token of that app is fetched asynchronously instead, and PushManager
        // receives it only if the fetch succeeds.
        if (stateManager.getSecondaryFirebaseApp() != null) {
            FirebaseInstanceId.getInstance(stateManager.getSecondaryFirebaseApp()).getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    pushManager.handleGcmToken(getBaseContext(), senderId, instanceIdResult.getToken());
                }
            });
        }else {
            pushManager.handleGcmToken(getBaseContext(), senderId, gcmToken);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getData() == null) {
            Obsalio.logger().d("Received push data is null!");
            return;
        }

        if (!injectedToDagger()) return;

        // Every entry of the message's string map is copied under the same key, so PushManager
        // reads the payload from a Bundle.
        Bundle data = new Bundle();
        for (String s : remoteMessage.getData().keySet()) {
            data.putString(s, remoteMessage.getData().get(s));
        }

        pushManager.handlePushMessage(getApplicationContext(), remoteMessage.getFrom(), data);
    }

    /**
     * Logs and returns false when no component exists. Otherwise it injects this service and
     * returns true, so callers must check the result before using the injected fields.
     */
    boolean injectedToDagger() {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return false;
        }
        component.inject(this);
        return true;
    }
}
