// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.CommunitiesStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Each user's notifications, newest first, in memory. */
public final class NotificationsStore {

    private static final Map<String, List<Notification>> BY_USER = new LinkedHashMap<>();
    private static final Map<String, Integer> BADGES = new LinkedHashMap<>();

    private NotificationsStore() {
    }

    private static List<Notification> of(String userId) {
        List<Notification> notifications = BY_USER.get(userId);
        if (notifications == null) {
            notifications = new ArrayList<>();
            BY_USER.put(userId, notifications);
        }
        return notifications;
    }

    /** Sends the notification to each target user; answers the ones made, by recipient. */
    public static Map<String, Notification> send(NotificationContent content, SendNotificationTarget target, String senderId)
            throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            if (content == null || content._text == null || content._text.isEmpty()) {
                throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "A notification needs a text");
            }
            List<String> recipients = target == null || target._userIds == null
                    ? new ArrayList<String>() : CommunitiesAccessor.resolve(target._userIds);
            if (recipients.isEmpty()) {
                throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "A notification needs a known recipient");
            }
            Map<String, Notification> sent = new LinkedHashMap<>();
            long now = System.currentTimeMillis() / 1000;
            for (String recipient : recipients) {
                Notification notification = new Notification(UUID.randomUUID().toString(), content,
                        CommunitiesAccessor.user(senderId), now);
                of(recipient).add(0, notification);
                if (content._badge != null) {
                    Integer badge = BADGES.get(recipient);
                    BADGES.put(recipient, content._badge.apply(badge == null ? 0 : badge));
                }
                sent.put(recipient, notification);
            }
            return sent;
        }
    }

    private static List<Notification> matching(NotificationsQuery query, String userId) {
        List<Notification> found = new ArrayList<>();
        for (Notification notification : of(userId)) {
            if (query == null || query._statuses.isEmpty() || query._statuses.contains(notification._status)) {
                found.add(notification);
            }
        }
        return found;
    }

    public static PagingResult<Notification> get(PagingQuery<NotificationsQuery> query, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            return PagingResult.page(matching(query.getQuery(), userId), query.getNextCursor(), query.getLimit());
        }
    }

    public static int count(NotificationsQuery query, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            return matching(query, userId).size();
        }
    }

    public static void setStatus(String status, List<String> ids, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            List<String> statuses = java.util.Arrays.asList(Notification.STATUS_UNREAD, Notification.STATUS_READ,
                    Notification.STATUS_CONSUMED, Notification.STATUS_IGNORED);
            if (!statuses.contains(status)) {
                throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "Unknown status " + status);
            }
            for (Notification notification : of(userId)) {
                if (ids == null || ids.contains(notification._id)) {
                    notification._status = status;
                }
            }
        }
    }
}
