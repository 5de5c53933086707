// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** A user as others see it: id, name, avatar, public properties, identities, verified mark. */
public class User {

    @Key("id")
    String _id;

    @Key("displayName")
    String _displayName;

    @Key("avatarUrl")
    String _avatarUrl;

    @Key("publicProperties")
    Map<String, String> _publicProperties = new HashMap<>();

    @Key("identities")
    Map<String, String> _identities = new HashMap<>();

    @Key("verified")
    boolean _verified;

    User() {
    }

    /** A copy of the user's state as it is now. */
    User(User from) {
        _id = from._id;
        _displayName = from._displayName;
        _avatarUrl = from._avatarUrl;
        _publicProperties = new HashMap<>(from._publicProperties);
        _identities = new HashMap<>(from._identities);
        _verified = from._verified;
    }

    public String getId() {
        return _id;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public String getAvatarUrl() {
        return _avatarUrl;
    }

    public Map<String, String> getPublicProperties() {
        return new HashMap<>(_publicProperties);
    }

    public Map<String, String> getIdentities() {
        return new HashMap<>(_identities);
    }

    public boolean isVerified() {
        return _verified;
    }

    @Override
    public String toString() {
        return "User{id=" + _id + ", displayName=" + _displayName + "}";
    }
}
