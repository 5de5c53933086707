// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** The members of a group, of a role or status if given. */
public class MembersQuery {

    @Key("groupId")
    String _groupId;

    @Key("role")
    Role _role;

    @Key("status")
    MemberStatus _status;

    public static MembersQuery ofGroup(String groupId) {
        MembersQuery query = new MembersQuery();
        query._groupId = groupId;
        return query;
    }

    public MembersQuery withRole(Role role) {
        _role = role;
        return this;
    }

    public MembersQuery withStatus(MemberStatus status) {
        _status = status;
        return this;
    }
}
