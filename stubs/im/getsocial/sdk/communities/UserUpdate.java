// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import java.util.HashMap;
import java.util.Map;

/** Changes to the current user: name, avatar and public properties (an empty value removes one). */
public class UserUpdate {

    String _displayName;
    String _avatarUrl;
    final Map<String, String> _publicProperties = new HashMap<>();

    public UserUpdate updateDisplayName(String displayName) {
        _displayName = displayName;
        return this;
    }

    public UserUpdate updateAvatarUrl(String avatarUrl) {
        _avatarUrl = avatarUrl;
        return this;
    }

    public UserUpdate setPublicProperty(String key, String value) {
        _publicProperties.put(key, value);
        return this;
    }

    public UserUpdate removePublicProperty(String key) {
        _publicProperties.put(key, "");
        return this;
    }
}
