// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.json.serializer.Key;

/** Users referred (or referring) on an event, or on any event. */
public class ReferralUsersQuery {

    @Key("eventName")
    String _eventName;

    public static ReferralUsersQuery allUsers() {
        return new ReferralUsersQuery();
    }

    public static ReferralUsersQuery usersForEvent(String eventName) {
        ReferralUsersQuery query = new ReferralUsersQuery();
        query._eventName = eventName;
        return query;
    }
}
