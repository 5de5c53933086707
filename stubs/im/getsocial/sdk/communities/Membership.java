// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A user's place in a group: role and status. */
public class Membership {

    @Key("role")
    Role _role;

    @Key("status")
    MemberStatus _status;

    Membership(Role role, MemberStatus status) {
        _role = role;
        _status = status;
    }

    public Role getRole() {
        return _role;
    }

    public MemberStatus getStatus() {
        return _status;
    }
}
