// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.json.serializer.Key;

/** What a notification says: title, text, the action it opens and the badge change. */
public class NotificationContent {

    @Key("title")
    String _title;

    @Key("text")
    String _text;

    @Key("action")
    Action _action;

    @Key("badge")
    Badge _badge;

    public static NotificationContent notificationWithText(String text) {
        NotificationContent content = new NotificationContent();
        content._text = text;
        return content;
    }

    public NotificationContent withTitle(String title) {
        _title = title;
        return this;
    }

    public NotificationContent withAction(Action action) {
        _action = action;
        return this;
    }

    public NotificationContent withBadge(Badge badge) {
        _badge = badge;
        return this;
    }

    /** The app icon's badge: raised by a number, or set to one. */
    public static class Badge {

        @Key("increase")
        private final int _increase;

        @Key("value")
        private final Integer _value;

        private Badge(int increase, Integer value) {
            _increase = increase;
            _value = value;
        }

        public static Badge increaseBy(int increase) {
            return new Badge(increase, null);
        }

        public static Badge setTo(int value) {
            return new Badge(0, value);
        }

        /** The badge after this change to the current count. */
        int apply(int current) {
            return _value != null ? _value : current + _increase;
        }
    }
}
