// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Asks Firebase for the device's push token (from the Obsalio Firebase app when there is one) and
 * hands it to the listener; without a Firebase app it logs and hands nothing.
 */
final class PushTokenFetcher {

    interface Listener {
        void onToken(String token);
    }

    private PushTokenFetcher() {
    }

    static void fetch(StateManager stateManager, final Listener listener) {
        try {
            FirebaseApp app = stateManager.getSecondaryFirebaseApp();
            FirebaseInstanceId instanceId = app != null ? FirebaseInstanceId.getInstance(app) : FirebaseInstanceId.getInstance();
            instanceId.getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if (task.isSuccessful() && task.getResult() != null) {
                        listener.onToken(task.getResult().getToken());
                    } else {
                        Obsalio.logger().d("Push token cannot be had: " + task.getException());
                        listener.onToken(null);
                    }
                }
            });
        } catch (IllegalStateException e) {
            Obsalio.logger().d("Push registration needs a Firebase app: " + e.getMessage());
            listener.onToken(null);
        }
    }
}
