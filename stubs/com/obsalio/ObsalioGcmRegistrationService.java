// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/** Registers the device for push (before Android 8): gets the token and hands it to PushManager. */
public class ObsalioGcmRegistrationService extends IntentService {

    @Inject
    StateManager stateManager;

    @Inject
    PushManager pushManager;

    public ObsalioGcmRegistrationService() {
        super("ObsalioGcmRegistrationService");
    }

    static Intent newIntent(Context context) {
        return new Intent(context, ObsalioGcmRegistrationService.class);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        component.inject(this);
        final String senderId = stateManager.getGcmSenderId();
        PushTokenFetcher.fetch(stateManager, new PushTokenFetcher.Listener() {
            @Override
            public void onToken(String token) {
                if (token != null) {
                    pushManager.handleGcmToken(getApplicationContext(), senderId, token);
                }
            }
        });
    }
}
