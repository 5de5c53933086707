// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.json.serializer.Key;

/** How a notification was opened: the action (button) that the user chose. */
public class NotificationContext {

    @Key("action")
    private final String _action;

    NotificationContext(String action) {
        _action = action;
    }

    public String getAction() {
        return _action;
    }
}
