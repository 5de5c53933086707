// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** A user in a referral: who, on which event, with which data. */
public class ReferralUser {

    @Key("user")
    private final User _user;

    @Key("eventName")
    private final String _eventName;

    @Key("eventData")
    private final Map<String, String> _eventData;

    ReferralUser(User user, String eventName, Map<String, String> eventData) {
        _user = user;
        _eventName = eventName;
        _eventData = eventData == null ? new HashMap<String, String>() : new HashMap<>(eventData);
    }

    public User getUser() {
        return _user;
    }

    public String getEventName() {
        return _eventName;
    }
}
