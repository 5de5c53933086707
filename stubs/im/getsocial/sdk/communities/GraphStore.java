// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import android.text.TextUtils;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Who is whose friend, who follows what (topics, users, groups) and the groups with their
 * members, in memory. Friendship goes both ways; following one way.
 */
public final class GraphStore {

    private static final Map<String, Set<String>> FRIENDS = new LinkedHashMap<>();
    /** "type:id" of the followed thing -> the followers' ids. */
    private static final Map<String, Set<String>> FOLLOWERS = new LinkedHashMap<>();
    private static final Map<String, GroupRecord> GROUPS = new LinkedHashMap<>();

    private GraphStore() {
    }

    private static final class GroupRecord {
        GroupContent content;
        long createdAt;
        Map<String, Membership> members = new LinkedHashMap<>();
    }

    // ---- friends ----

    private static Set<String> friendsOf(String userId) {
        Set<String> friends = FRIENDS.get(userId);
        if (friends == null) {
            friends = new HashSet<>();
            FRIENDS.put(userId, friends);
        }
        return friends;
    }

    /** Makes the users friends of the current user; answers how many friends the user has now. */
    public static int addFriends(UserIdList ids, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            for (String id : ids.resolve()) {
                if (id.equals(userId)) {
                    throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "A user can't be a friend of oneself");
                }
                friendsOf(userId).add(id);
                friendsOf(id).add(userId);
            }
            return friendsOf(userId).size();
        }
    }

    public static int removeFriends(UserIdList ids, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            for (String id : ids.resolve()) {
                friendsOf(userId).remove(id);
                friendsOf(id).remove(userId);
            }
            return friendsOf(userId).size();
        }
    }

    /** The friends become exactly these users. */
    public static int setFriends(UserIdList ids, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            for (String id : new ArrayList<>(friendsOf(userId))) {
                friendsOf(id).remove(userId);
            }
            friendsOf(userId).clear();
            return addFriends(ids, userId);
        }
    }

    public static PagingResult<User> getFriends(PagingQuery<FriendsQuery> query, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            String of = query.getQuery()._userId == null ? userId : query.getQuery()._userId.resolve();
            return PagingResult.page(users(friendsOf(of)), query.getNextCursor(), query.getLimit());
        }
    }

    public static int countFriends(FriendsQuery query, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            String of = query._userId == null ? userId : query._userId.resolve();
            return friendsOf(of).size();
        }
    }

    /** Friends of the user's friends that are not friends yet. */
    public static PagingResult<User> getSuggestedFriends(SimplePagingQuery query, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            Set<String> suggested = new java.util.LinkedHashSet<>();
            for (String friend : friendsOf(userId)) {
                suggested.addAll(friendsOf(friend));
            }
            suggested.removeAll(friendsOf(userId));
            suggested.remove(userId);
            return PagingResult.page(users(suggested), query.getNextCursor(), query.getLimit());
        }
    }

    public static Map<String, Boolean> areFriends(UserIdList ids, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            Map<String, Boolean> result = new LinkedHashMap<>();
            for (String id : ids.resolve()) {
                result.put(id, friendsOf(userId).contains(id));
            }
            return result;
        }
    }

    public static boolean isFriend(UserId id, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            return friendsOf(userId).contains(id.resolve());
        }
    }

    // ---- following ----

    private static Set<String> followersOf(CommunitiesEntityType type, String id) {
        String key = type + ":" + id;
        Set<String> followers = FOLLOWERS.get(key);
        if (followers == null) {
            followers = new java.util.LinkedHashSet<>();
            FOLLOWERS.put(key, followers);
        }
        return followers;
    }

    /** Follows (or unfollows) the things; answers how many things of that kind the user follows now. */
    public static int follow(FollowQuery query, String userId, boolean follow) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            for (String id : query.ids()) {
                if (query._type == CommunitiesEntityType.GROUP && !GROUPS.containsKey(id)) {
                    throw new GetSocialError(GetSocialError.NOT_FOUND, "No group " + id);
                }
                if (follow) {
                    followersOf(query._type, id).add(userId);
                } else {
                    followersOf(query._type, id).remove(userId);
                }
            }
            int count = 0;
            for (Map.Entry<String, Set<String>> entry : FOLLOWERS.entrySet()) {
                if (entry.getKey().startsWith(query._type + ":") && entry.getValue().contains(userId)) {
                    count++;
                }
            }
            return count;
        }
    }

    public static Map<String, Boolean> isFollowing(UserId user, FollowQuery query, String currentUserId) {
        synchronized (CommunitiesStore.LOCK) {
            String follower = user == null ? currentUserId : user.resolve();
            Map<String, Boolean> result = new LinkedHashMap<>();
            for (String id : query.ids()) {
                result.put(id, followersOf(query._type, id).contains(follower));
            }
            return result;
        }
    }

    public static PagingResult<User> getFollowers(PagingQuery<FollowersQuery> query) {
        synchronized (CommunitiesStore.LOCK) {
            FollowersQuery followersQuery = query.getQuery();
            return PagingResult.page(users(followersOf(followersQuery._type, followersQuery.id())),
                    query.getNextCursor(), query.getLimit());
        }
    }

    public static int countFollowers(FollowersQuery query) {
        synchronized (CommunitiesStore.LOCK) {
            return followersOf(query._type, query.id()).size();
        }
    }

    // ---- topics ----

    private static List<Topic> topics(TopicsQuery query, String userId) {
        Set<String> ids = CommunitiesStore.topicIds();
        for (String key : FOLLOWERS.keySet()) {
            if (key.startsWith(CommunitiesEntityType.TOPIC + ":")) {
                ids.add(key.substring(key.indexOf(':') + 1));
            }
        }
        List<Topic> topics = new ArrayList<>();
        for (String id : ids) {
            if (query != null && query._searchTerm != null
                    && !id.toLowerCase(Locale.ROOT).contains(query._searchTerm.toLowerCase(Locale.ROOT))) {
                continue;
            }
            Set<String> followers = followersOf(CommunitiesEntityType.TOPIC, id);
            topics.add(new Topic(id, followers.size(), followers.contains(userId)));
        }
        return topics;
    }

    public static PagingResult<Topic> getTopics(PagingQuery<TopicsQuery> query, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            return PagingResult.page(topics(query.getQuery(), userId), query.getNextCursor(), query.getLimit());
        }
    }

    public static Topic getTopic(String id, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            for (Topic topic : topics(null, userId)) {
                if (topic.getId().equals(id)) {
                    return topic;
                }
            }
            throw new GetSocialError(GetSocialError.NOT_FOUND, "No topic " + id);
        }
    }

    public static int countTopics(TopicsQuery query, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            return topics(query, userId).size();
        }
    }

    // ---- groups ----

    /** A new group; its maker is its owner. */
    public static Group createGroup(GroupContent content, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            if (TextUtils.isEmpty(content._id) || GROUPS.containsKey(content._id)) {
                throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "A new group needs an unused id");
            }
            GroupRecord group = new GroupRecord();
            group.content = content;
            group.createdAt = System.currentTimeMillis() / 1000;
            group.members.put(userId, new Membership(Role.OWNER, MemberStatus.MEMBER));
            GROUPS.put(content._id, group);
            return toGroup(group, userId);
        }
    }

    public static Group updateGroup(String groupId, GroupContent content, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            GroupRecord group = managedGroup(groupId, userId);
            content._id = groupId;
            group.content = content;
            return toGroup(group, userId);
        }
    }

    public static void removeGroups(RemoveGroupsQuery query, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            for (String id : query._ids) {
                GroupRecord group = group(id);
                Membership membership = group.members.get(userId);
                if (membership == null || membership._role != Role.OWNER) {
                    throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "Only the owner removes group " + id);
                }
            }
            GROUPS.keySet().removeAll(query._ids);
        }
    }

    public static Group getGroup(String groupId, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            return toGroup(group(groupId), userId);
        }
    }

    private static List<Group> groups(GroupsQuery query, String userId) {
        String memberId = query._memberId == null ? null : query._memberId.resolve();
        List<Group> groups = new ArrayList<>();
        for (GroupRecord group : GROUPS.values()) {
            String title = group.content._title == null ? "" : group.content._title.toLowerCase(Locale.ROOT);
            if (query._searchTerm != null && !title.contains(query._searchTerm.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (memberId != null && !group.members.containsKey(memberId)) {
                continue;
            }
            groups.add(toGroup(group, userId));
        }
        return groups;
    }

    public static PagingResult<Group> getGroups(PagingQuery<GroupsQuery> query, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            return PagingResult.page(groups(query.getQuery(), userId), query.getNextCursor(), query.getLimit());
        }
    }

    public static int countGroups(GroupsQuery query, String userId) {
        synchronized (CommunitiesStore.LOCK) {
            return groups(query, userId).size();
        }
    }

    public static PagingResult<GroupMember> getMembers(PagingQuery<MembersQuery> query) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            MembersQuery membersQuery = query.getQuery();
            List<GroupMember> members = new ArrayList<>();
            for (Map.Entry<String, Membership> entry : group(membersQuery._groupId).members.entrySet()) {
                Membership membership = entry.getValue();
                if ((membersQuery._role == null || membersQuery._role == membership._role)
                        && (membersQuery._status == null || membersQuery._status == membership._status)) {
                    members.add(new GroupMember(CommunitiesStore.user(entry.getKey()), membership));
                }
            }
            return PagingResult.page(members, query.getNextCursor(), query.getLimit());
        }
    }

    /**
     * Sets the users' membership. An owner or admin sets anyone's; a user joining alone (by an
     * invitation token, or asking to join) sets only his own.
     */
    public static List<GroupMember> setMembers(String groupId, UserIdList ids, Role role, MemberStatus status,
                                               String invitationToken, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            GroupRecord group = group(groupId);
            List<String> users = ids.resolve();
            boolean joiningAlone = users.size() == 1 && users.get(0).equals(userId);
            if (!joiningAlone) {
                managedGroup(groupId, userId);
            } else if (invitationToken == null && group.content._private && !isManager(group, userId)) {
                status = MemberStatus.APPROVAL_PENDING;
            }
            List<GroupMember> result = new ArrayList<>();
            for (String id : users) {
                User user = CommunitiesStore.user(id);
                if (user == null) {
                    throw new GetSocialError(GetSocialError.NOT_FOUND, "No user " + id);
                }
                Membership membership = new Membership(role == null ? Role.MEMBER : role,
                        status == null ? MemberStatus.MEMBER : status);
                group.members.put(id, membership);
                result.add(new GroupMember(user, membership));
            }
            return result;
        }
    }

    public static void removeMembers(RemoveGroupMembersQuery query, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            GroupRecord group = group(query._groupId);
            List<String> users = query._userIds.resolve();
            boolean leavingAlone = users.size() == 1 && users.get(0).equals(userId);
            if (!leavingAlone) {
                managedGroup(query._groupId, userId);
            }
            group.members.keySet().removeAll(users);
        }
    }

    public static Map<String, Membership> areMembers(String groupId, UserIdList ids) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            GroupRecord group = group(groupId);
            Map<String, Membership> result = new LinkedHashMap<>();
            for (String id : ids.resolve()) {
                Membership membership = group.members.get(id);
                if (membership != null) {
                    result.put(id, membership);
                }
            }
            return result;
        }
    }

    private static GroupRecord group(String groupId) throws GetSocialError {
        GroupRecord group = GROUPS.get(groupId);
        if (group == null) {
            throw new GetSocialError(GetSocialError.NOT_FOUND, "No group " + groupId);
        }
        return group;
    }

    private static boolean isManager(GroupRecord group, String userId) {
        Membership membership = group.members.get(userId);
        return membership != null && membership._status == MemberStatus.MEMBER
                && (membership._role == Role.OWNER || membership._role == Role.ADMIN);
    }

    private static GroupRecord managedGroup(String groupId, String userId) throws GetSocialError {
        GroupRecord group = group(groupId);
        if (!isManager(group, userId)) {
            throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "Only an owner or admin manages group " + groupId);
        }
        return group;
    }

    private static Group toGroup(GroupRecord group, String userId) {
        int members = 0;
        for (Membership membership : group.members.values()) {
            if (membership._status == MemberStatus.MEMBER) {
                members++;
            }
        }
        return new Group(group.content, members, group.createdAt, group.members.get(userId));
    }

    private static List<User> users(Set<String> ids) {
        List<User> users = new ArrayList<>();
        for (String id : ids) {
            User user = CommunitiesStore.user(id);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }
}
