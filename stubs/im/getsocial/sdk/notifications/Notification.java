// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.json.serializer.Key;

/** A notification that a user received: who sent it, what it says, its status. */
public class Notification {

    public static final String STATUS_UNREAD = "unread";
    public static final String STATUS_READ = "read";
    public static final String STATUS_CONSUMED = "consumed";
    public static final String STATUS_IGNORED = "ignored";

    @Key("id")
    final String _id;

    @Key("title")
    final String _title;

    @Key("text")
    final String _text;

    @Key("action")
    final Action _action;

    @Key("sender")
    final User _sender;

    @Key("createdAt")
    final long _createdAt;

    @Key("status")
    String _status = STATUS_UNREAD;

    Notification(String id, NotificationContent content, User sender, long createdAt) {
        _id = id;
        _title = content._title;
        _text = content._text;
        _action = content._action;
        _sender = sender;
        _createdAt = createdAt;
    }

    public String getId() {
        return _id;
    }

    public String getTitle() {
        return _title;
    }

    public String getText() {
        return _text;
    }

    public Action getAction() {
        return _action;
    }

    public User getSender() {
        return _sender;
    }

    public String getStatus() {
        return _status;
    }
}
