// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs an action: a deep link opens its uri in the app, web content opens the SDK's web view
 * screen (the content is kept as the popup), anything else opens the app's launcher screen.
 */
@Singleton
class ActionManager implements ActionPerformer {

    private final StateManager stateManager;
    private final EventSender eventSender;

    @Inject
    ActionManager(StateManager stateManager, EventSender eventSender) {
        this.stateManager = stateManager;
        this.eventSender = eventSender;
    }

    @Override
    public void performAction(Context context, JsonObject action) {
        if (action == null) {
            return;
        }
        String type = new ObsalioAction(action).getType();
        Intent intent;
        if (ObsalioAction.TYPE_DEEP_LINK.equals(type)) {
            Uri deepLink = new ObsalioActionDeepLink(action).getDeepLink();
            if (deepLink == null) {
                return;
            }
            intent = new Intent(Intent.ACTION_VIEW, deepLink);
            intent.setPackage(context.getPackageName());
        } else if (ObsalioAction.TYPE_WEB_CONTENT.equals(type)) {
            stateManager.putPopup(new Popup(stateManager.getPushId(), stateManager.getPushInstanceId(), action, null));
            intent = ObsalioActivityWebView.newIntent(context);
        } else {
            intent = ObsalioUtils.getLauncherActivityIntent(context);
            if (intent == null) {
                return;
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Obsalio.logger().d("No screen opens this action: " + action);
        }
    }
}
