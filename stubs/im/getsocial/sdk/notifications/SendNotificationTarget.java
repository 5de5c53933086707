// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.json.serializer.Key;

/** Who receives a notification. */
public class SendNotificationTarget {

    @Key("userIdList")
    UserIdList _userIds;

    public static SendNotificationTarget users(UserIdList userIds) {
        SendNotificationTarget target = new SendNotificationTarget();
        target._userIds = userIds;
        return target;
    }
}
