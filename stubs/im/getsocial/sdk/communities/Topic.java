// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A topic that activities are posted in: its id, how many follow it, whether the user does. */
public class Topic {

    @Key("id")
    private final String _id;

    @Key("followersCount")
    private final int _followersCount;

    @Key("isFollowedByMe")
    private final boolean _followedByMe;

    Topic(String id, int followersCount, boolean followedByMe) {
        _id = id;
        _followersCount = followersCount;
        _followedByMe = followedByMe;
    }

    public String getId() {
        return _id;
    }

    public int getFollowersCount() {
        return _followersCount;
    }

    public boolean isFollowedByMe() {
        return _followedByMe;
    }
}
