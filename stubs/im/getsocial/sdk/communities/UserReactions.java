// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.List;

/** A user and the reactions that the user gave to an activity. */
public class UserReactions {

    @Key("user")
    private final User _user;

    @Key("reactions")
    private final List<String> _reactions;

    UserReactions(User user, List<String> reactions) {
        _user = user;
        _reactions = new ArrayList<>(reactions);
    }

    public User getUser() {
        return _user;
    }

    public List<String> getReactions() {
        return new ArrayList<>(_reactions);
    }
}
