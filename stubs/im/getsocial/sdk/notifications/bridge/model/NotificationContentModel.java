// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.notifications.bridge.model;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.notifications.NotificationContent;

/** A notification's content as the bridge receives it. */
public class NotificationContentModel {

    @Key("title")
    public String title;

    @Key("text")
    public String text;

    @Key("action")
    public Action action;

    @Key("badge")
    public NotificationContent.Badge badge;
}
