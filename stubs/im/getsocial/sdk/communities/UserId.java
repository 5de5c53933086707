// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.json.serializer.Key;

/** A user's id; currentUser() is the signed-in user. */
public class UserId {

    @Key("id")
    private String _id;

    @Key("provider")
    private String _providerId;

    private UserId(String id, String providerId) {
        _id = id;
        _providerId = providerId;
    }

    public static UserId create(String id) {
        return new UserId(id, null);
    }

    public static UserId createWithProvider(String providerId, String providerUserId) {
        return new UserId(providerUserId, providerId);
    }

    public static UserId currentUser() {
        return new UserId(GetSocial.getCurrentUser().getId(), null);
    }

    /** The GetSocial id of the user that this id names, or null when nobody has it. */
    String resolve() {
        return _providerId == null ? _id : CommunitiesStore.userIdForIdentity(_providerId, _id);
    }

    @Override
    public String toString() {
        return _providerId == null ? _id : _providerId + ":" + _id;
    }
}
