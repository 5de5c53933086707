// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** The followers of a topic, a user or a group. */
public class FollowersQuery {

    @Key("entityType")
    CommunitiesEntityType _type;

    @Key("id")
    String _id;

    @Key("userId")
    UserId _userId;

    public static FollowersQuery ofTopic(String topicId) {
        FollowersQuery query = new FollowersQuery();
        query._type = CommunitiesEntityType.TOPIC;
        query._id = topicId;
        return query;
    }

    public static FollowersQuery ofUser(UserId userId) {
        FollowersQuery query = new FollowersQuery();
        query._type = CommunitiesEntityType.USER;
        query._userId = userId;
        return query;
    }

    String id() {
        return _type == CommunitiesEntityType.USER && _userId != null ? _userId.resolve() : _id;
    }
}
