// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Users to take out of a group. */
public class RemoveGroupMembersQuery {

    @Key("groupId")
    String _groupId;

    @Key("userIdList")
    UserIdList _userIds;

    public static RemoveGroupMembersQuery create(String groupId, UserIdList userIds) {
        RemoveGroupMembersQuery query = new RemoveGroupMembersQuery();
        query._groupId = groupId;
        query._userIds = userIds;
        return query;
    }
}
