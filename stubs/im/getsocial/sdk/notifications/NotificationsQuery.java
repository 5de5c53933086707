// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.List;

/** The current user's notifications, of the given statuses (all when none are given). */
public class NotificationsQuery {

    @Key("statuses")
    List<String> _statuses = new ArrayList<>();

    public static NotificationsQuery withStatuses(List<String> statuses) {
        NotificationsQuery query = new NotificationsQuery();
        query._statuses.addAll(statuses);
        return query;
    }
}
