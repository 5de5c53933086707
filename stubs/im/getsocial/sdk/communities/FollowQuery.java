// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.List;

/** What to follow (or ask about): topics, users or groups. */
public class FollowQuery {

    @Key("entityType")
    CommunitiesEntityType _type;

    @Key("ids")
    List<String> _ids = new ArrayList<>();

    @Key("userIds")
    UserIdList _userIds;

    public static FollowQuery topics(List<String> ids) {
        FollowQuery query = new FollowQuery();
        query._type = CommunitiesEntityType.TOPIC;
        query._ids.addAll(ids);
        return query;
    }

    public static FollowQuery groups(List<String> ids) {
        FollowQuery query = new FollowQuery();
        query._type = CommunitiesEntityType.GROUP;
        query._ids.addAll(ids);
        return query;
    }

    public static FollowQuery users(UserIdList ids) {
        FollowQuery query = new FollowQuery();
        query._type = CommunitiesEntityType.USER;
        query._userIds = ids;
        return query;
    }

    /** The followed things' ids (users resolved to their GetSocial ids). */
    List<String> ids() {
        if (_type == CommunitiesEntityType.USER) {
            return _userIds == null ? new ArrayList<String>() : _userIds.resolve();
        }
        return _ids == null ? new ArrayList<String>() : _ids;
    }
}
