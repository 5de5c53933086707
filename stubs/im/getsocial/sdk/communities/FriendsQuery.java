// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** The friends of a user. */
public class FriendsQuery {

    @Key("userId")
    UserId _userId;

    public static FriendsQuery ofUser(UserId userId) {
        FriendsQuery query = new FriendsQuery();
        query._userId = userId;
        return query;
    }
}
