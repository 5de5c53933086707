// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

/** The SDK's own access to parts of the queries that apps don't set. */
public final class CommunitiesAccessor {

    private CommunitiesAccessor() {
    }

    public static UserIdList toUserIdList(UserId userId) {
        return UserIdList.create(userId.resolve());
    }

    public static void setInvitationToken(UpdateGroupMembersQuery query, String invitationToken) {
        query._invitationToken = invitationToken;
    }

    public static java.util.List<GroupMember> updateMembers(UpdateGroupMembersQuery query, String userId)
            throws im.getsocial.sdk.GetSocialError {
        return GraphStore.setMembers(query._groupId, query._userIds, query._role, query._status, query._invitationToken, userId);
    }

    public static java.util.List<GroupMember> addMembers(AddGroupMembersQuery query, String userId)
            throws im.getsocial.sdk.GetSocialError {
        return GraphStore.setMembers(query._groupId, query._userIds, query._role, query._status, query._invitationToken, userId);
    }

    /** The GetSocial ids of the users that the list names. */
    public static java.util.List<String> resolve(UserIdList ids) {
        return ids.resolve();
    }

    public static String resolve(UserId id) {
        return id.resolve();
    }

    public static User user(String id) {
        return CommunitiesStore.user(id);
    }
}
