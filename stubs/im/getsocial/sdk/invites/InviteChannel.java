// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.json.serializer.Key;

/** A way to send invites from this device. */
public class InviteChannel {

    public static final String GENERIC = "generic";

    @Key("id")
    private final String _id;

    @Key("name")
    private final String _name;

    @Key("isEnabled")
    private final boolean _enabled;

    InviteChannel(String id, String name, boolean enabled) {
        _id = id;
        _name = name;
        _enabled = enabled;
    }

    public String getId() {
        return _id;
    }

    public boolean isEnabled() {
        return _enabled;
    }
}
