// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.notifications.bridge.model.NotificationContentModel;

/** Turns the bridge's notification content into a NotificationContent. */
public final class NotificationContentConverter {

    private NotificationContentConverter() {
    }

    public static NotificationContent fromModel(NotificationContentModel model) {
        if (model == null) {
            return null;
        }
        return NotificationContent.notificationWithText(model.text)
                .withTitle(model.title)
                .withAction(model.action)
                .withBadge(model.badge);
    }
}
