// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list of user ids. */
public class UserIdList {

    @Key("ids")
    private List<String> _ids;

    @Key("provider")
    private String _providerId;

    UserIdList(List<String> ids, String providerId) {
        _ids = new ArrayList<>(ids);
        _providerId = providerId;
    }

    public static UserIdList create(String... ids) {
        return new UserIdList(Arrays.asList(ids), null);
    }

    public static UserIdList create(List<String> ids) {
        return new UserIdList(ids, null);
    }

    public static UserIdList createWithProvider(String providerId, List<String> ids) {
        return new UserIdList(ids, providerId);
    }

    /** The GetSocial ids of the users that this list names (unknown ones left out). */
    List<String> resolve() {
        List<String> result = new ArrayList<>();
        for (String id : _ids) {
            String resolved = _providerId == null ? id : CommunitiesStore.userIdForIdentity(_providerId, id);
            if (resolved != null) {
                result.add(resolved);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return String.valueOf(_ids);
    }
}
