// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A sign-in identity: the provider, the user's id there and its access token. */
public class Identity {

    @Key("providerId")
    private String _providerId;

    @Key("providerUserId")
    private String _providerUserId;

    @Key("accessToken")
    private String _accessToken;

    private Identity(String providerId, String providerUserId, String accessToken) {
        _providerId = providerId;
        _providerUserId = providerUserId;
        _accessToken = accessToken;
    }

    public static Identity custom(String providerId, String providerUserId, String accessToken) {
        return new Identity(providerId, providerUserId, accessToken);
    }

    public String getProviderId() {
        return _providerId;
    }

    public String getProviderUserId() {
        return _providerUserId;
    }

    public String getAccessToken() {
        return _accessToken;
    }
}
