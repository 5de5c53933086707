// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities.internal.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.Communities;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;

/** Adds friends for an action (as Communities.addFriends). */
public class FriendAdder {
    public void addFriends(UserIdList ids, Callback<Integer> onSuccess, FailureCallback onFailure) {
        Communities.addFriends(ids, onSuccess, onFailure);
    }
}
