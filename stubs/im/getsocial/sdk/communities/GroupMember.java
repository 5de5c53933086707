// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A user in a group, with the membership. */
public class GroupMember extends User {

    @Key("membership")
    private final Membership _membership;

    GroupMember(User user, Membership membership) {
        super(user);
        _membership = membership;
    }

    public Membership getMembership() {
        return _membership;
    }
}
