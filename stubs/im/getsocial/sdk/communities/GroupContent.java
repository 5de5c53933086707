// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A group's id (when it is made), title, description, avatar and whether it is private. */
public class GroupContent {

    @Key("id")
    String _id;

    @Key("title")
    String _title;

    @Key("description")
    String _description;

    @Key("avatarUrl")
    String _avatarUrl;

    @Key("isPrivate")
    boolean _private;

    public static GroupContent create(String id) {
        GroupContent content = new GroupContent();
        content._id = id;
        return content;
    }

    public GroupContent withTitle(String title) {
        _title = title;
        return this;
    }

    public GroupContent withDescription(String description) {
        _description = description;
        return this;
    }

    public GroupContent withAvatarUrl(String avatarUrl) {
        _avatarUrl = avatarUrl;
        return this;
    }

    public GroupContent withPrivate(boolean isPrivate) {
        _private = isPrivate;
        return this;
    }
}
