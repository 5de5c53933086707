// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.bridge.model.users;

import im.getsocial.sdk.json.serializer.Key;

import java.util.Map;

/** A user update as the bridge receives it. */
public class UserUpdateModel {

    @Key("displayName")
    public String displayName;

    @Key("avatarUrl")
    public String avatarUrl;

    @Key("publicProperties")
    public Map<String, String> publicProperties;
}
