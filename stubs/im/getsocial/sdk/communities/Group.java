// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A group as read: its content, how many members it has and the current user's membership. */
public class Group {

    @Key("id")
    private final String _id;

    @Key("title")
    private final String _title;

    @Key("description")
    private final String _description;

    @Key("avatarUrl")
    private final String _avatarUrl;

    @Key("isPrivate")
    private final boolean _private;

    @Key("membersCount")
    private final int _membersCount;

    @Key("createdAt")
    private final long _createdAt;

    @Key("membership")
    private final Membership _membership;

    Group(GroupContent content, int membersCount, long createdAt, Membership membership) {
        _id = content._id;
        _title = content._title;
        _description = content._description;
        _avatarUrl = content._avatarUrl;
        _private = content._private;
        _membersCount = membersCount;
        _createdAt = createdAt;
        _membership = membership;
    }

    public String getId() {
        return _id;
    }

    public String getTitle() {
        return _title;
    }

    public int getMembersCount() {
        return _membersCount;
    }

    public Membership getMembership() {
        return _membership;
    }
}
