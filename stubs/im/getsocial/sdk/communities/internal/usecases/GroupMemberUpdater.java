// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities.internal.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.Communities;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;

import java.util.List;

/** Sets group members for an action (as Communities.updateGroupMembers). */
public class GroupMemberUpdater {
    public void updateMembers(UpdateGroupMembersQuery query, Callback<List<GroupMember>> onSuccess, FailureCallback onFailure) {
        Communities.updateGroupMembers(query, onSuccess, onFailure);
    }
}
