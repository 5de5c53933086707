// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** The invite link that brought the user: its token, who sent it, its data. */
public class ReferralData {

    @Key("token")
    private final String _token;

    @Key("referrerUserId")
    private final String _referrerUserId;

    @Key("linkParams")
    private final Map<String, Object> _linkParams;

    ReferralData(String token, String referrerUserId, Map<String, Object> linkParams) {
        _token = token;
        _referrerUserId = referrerUserId;
        _linkParams = new HashMap<>(linkParams);
    }

    public String getToken() {
        return _token;
    }

    public String getReferrerUserId() {
        return _referrerUserId;
    }
}
