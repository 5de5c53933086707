// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the in-app message broadcasts (shown, opened, dismissed; the message as JSON under
 * "inappmsgkey") and logs them.
 */
public class ObsalioInAppMessageBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        component.inject(this);
        Obsalio.logger().d("In-app message %s: %s", intent.getAction(), intent.getStringExtra("inappmsgkey"));
    }
}
