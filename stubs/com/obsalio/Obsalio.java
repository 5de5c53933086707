// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The SDK's entry point. init builds the SDK's object graph, follows the app's activities and
 * registers for push; events and user updates go through RequestSender, which records each request
 * (there is no Obsalio server here, so they stay recorded on the device).
 */
@Singleton
public class Obsalio implements NetworkManager.OnNetworkResponseListener {

    private static final ObsalioLogger LOGGER = new ObsalioLogger();
    private static ObsalioDaggerComponent component;

    private final Context appContext;

    @Inject
    Obsalio(Context appContext) {
        this.appContext = appContext;
    }

    public static void init(Context context, String senderId, String apiKey) {
        Context appContext = context.getApplicationContext();
        component = DaggerObsalioDaggerComponent.builder()
                .obsalioDaggerModule(new ObsalioDaggerModule(appContext))
                .build();
        final StateManager stateManager = component.stateManager();
        stateManager.putApiKey(apiKey);
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(
                    new ObsalioLifeCycleManager(new ObsalioLifeCycleManager.Listener() {
                        @Override
                        public void onOpen() {
                            LOGGER.d("App opened.");
                        }

                        @Override
                        public void onForeground() {
                            stateManager.setAppOnForeground(true);
                        }

                        @Override
                        public void onActivityChanged(Activity activity) {
                            stateManager.setCurrentActivity(activity);
                        }

                        @Override
                        public void onBackground() {
                            stateManager.setAppOnForeground(false);
                        }

                        @Override
                        public void onClose() {
                            stateManager.setCurrentActivity(null);
                        }
                    }));
        }
        if (!TextUtils.isEmpty(senderId)) {
            component.pushManager().registerPush(appContext, senderId);
        }
    }

    public static void logging(boolean enabled) {
        LOGGER.setEnabled(enabled);
    }

    public static void enablePush() {
        if (component == null) {
            LOGGER.d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        component.pushManager().enablePush(PushManager.PUSH_STATE_SOURCE_APP);
    }

    public static void sendEvent(ObsalioEvent event) {
        if (component == null) {
            LOGGER.d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        component.requestSender().sendRequestEvent(event);
    }

    public static void updateUser(ObsalioUser user) {
        if (component == null) {
            LOGGER.d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        component.requestSender().sendRequestUpdateUser(user);
    }

    static ObsalioLogger logger() {
        return LOGGER;
    }

    static ObsalioDaggerComponent getObsalioComponent() {
        return component;
    }

    /**
     * Loads the stored popup's web content (its url, or its html) into the web view.
     */
    static void handleWebContent(WebView webView) {
        if (component == null) {
            return;
        }
        Popup popup = component.stateManager().getPopup();
        if (popup == null) {
            return;
        }
        JsonObject action = popup.getAction();
        if (action.has("url")) {
            webView.loadUrl(action.get("url").getAsString());
        } else if (action.has("cnt")) {
            webView.loadDataWithBaseURL(null, action.get("cnt").getAsString(), "text/html", "UTF-8", null);
        }
    }

    /**
     * A request's answer: an app config answer is stored and reschedules the behaviour alarm.
     */
    @Override
    public void onResponse(ObsalioRequest request, String response, ObsalioError error) {
        if (error != null) {
            LOGGER.d("Request %s failed: %s", request.getPath(), error.getMessage());
            return;
        }
        if (RequestSender.PATH_APP_CONFIG.equals(request.getPath()) && response != null) {
            StateManager stateManager = component.stateManager();
            stateManager.putAppConfig(response);
            ObsalioBehaviorBroadcastReceiver.rescheduleAlarm(appContext, stateManager.getAppConfig());
        }
    }
}
