// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns the SDK's calls into requests (events, user updates, push registration and switches, the
 * app config) and hands them to the network layer, which records each one.
 */
@Singleton
class RequestSender implements EventSender {

    static final String PATH_EVENT = "/sdk/event";
    static final String PATH_USER_UPDATE = "/sdk/user/update";
    static final String PATH_APP_CONFIG = "/sdk/app/config";
    static final String PATH_PUSH_REGISTER = "/sdk/push/register";
    static final String PATH_PUSH_ENABLE = "/sdk/push/enable";
    static final String PATH_PUSH_DISABLE = "/sdk/push/disable";

    private final StateManager stateManager;
    private final NetworkRequester networkRequester;
    private final Gson gson = GsonUtil.gson();

    @Inject
    RequestSender(StateManager stateManager, NetworkRequester networkRequester) {
        this.stateManager = stateManager;
        this.networkRequester = networkRequester;
    }

    /** An event: its code, its fields, and the push it follows (if any). */
    @Override
    public void sendRequestEvent(ObsalioEvent event) {
        JsonObject body = new JsonObject();
        body.addProperty("code", event.eventCode());
        body.add("prms", gson.toJsonTree(event));
        body.addProperty("pid", stateManager.getPushId());
        body.addProperty("pinst", stateManager.getPushInstanceId());
        body.addProperty("ts", System.currentTimeMillis());
        send(PATH_EVENT, body);
    }

    void sendRequestUpdateUser(ObsalioUser user) {
        JsonObject body = new JsonObject();
        body.add("user", gson.toJsonTree(user));
        send(PATH_USER_UPDATE, body);
    }

    void sendRequestAppConfig() {
        send(PATH_APP_CONFIG, new JsonObject());
    }

    void sendRequestPushRegister(String token) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("senderId", stateManager.getGcmSenderId());
        send(PATH_PUSH_REGISTER, body);
    }

    void sendRequestPushEnable(int notificationType) {
        JsonObject body = new JsonObject();
        body.addProperty("source", notificationType);
        send(PATH_PUSH_ENABLE, body);
    }

    void sendRequestPushDisable(int notificationType) {
        JsonObject body = new JsonObject();
        body.addProperty("source", notificationType);
        send(PATH_PUSH_DISABLE, body);
    }

    private void send(String path, JsonObject body) {
        body.addProperty("apiKey", stateManager.getApiKey());
        networkRequester.sendRequest(new ObsalioRequest(path, gson.toJson(body)));
    }
}
