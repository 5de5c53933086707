// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Users to set as members of a group, with a role and status (and the invitation token when joining by one). */
public class AddGroupMembersQuery {

    @Key("groupId")
    String _groupId;

    @Key("userIdList")
    UserIdList _userIds;

    @Key("role")
    Role _role = Role.MEMBER;

    @Key("status")
    MemberStatus _status = MemberStatus.MEMBER;

    @Key("invitationToken")
    String _invitationToken;

    public static AddGroupMembersQuery create(String groupId, UserIdList userIds) {
        AddGroupMembersQuery query = new AddGroupMembersQuery();
        query._groupId = groupId;
        query._userIds = userIds;
        return query;
    }

    public AddGroupMembersQuery withRole(Role role) {
        _role = role;
        return this;
    }

    public AddGroupMembersQuery withMemberStatus(MemberStatus status) {
        _status = status;
        return this;
    }
}
