// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.ChatMessagesPagingResult;
import im.getsocial.sdk.communities.*;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.internal.core.MainThread;

import java.util.List;
import java.util.Map;

/**
 * Activities, comments, reactions, reports, users and chats, kept in memory for this device:
 * a posted activity is in the next query, a reaction counts at once. Each call answers through its
 * callbacks on the main thread.
 */
public final class Communities {

    private Communities() {
    }

    /** A call that gives a result or fails with a GetSocialError. */
    interface Call<T> {
        T run() throws GetSocialError;
    }

    /**
     * The call runs at once on the caller's thread in this stub, while the SDK sends the request
     * in the background; in both, only the callbacks come later.
     */
    static <T> void answer(Call<T> call, Callback<T> onSuccess, FailureCallback onFailure) {
        try {
            MainThread.success(onSuccess, call.run());
        } catch (GetSocialError error) {
            MainThread.fail(onFailure, error);
        }
    }

    static void complete(final Call<Void> call, Runnable onSuccess, FailureCallback onFailure) {
        try {
            call.run();
            MainThread.post(onSuccess);
        } catch (GetSocialError error) {
            MainThread.fail(onFailure, error);
        }
    }

    public static void getActivities(final PagingQuery<ActivitiesQuery> query,
                                     Callback<PagingResult<GetSocialActivity>> onSuccess, FailureCallback onFailure) {
        answer(new Call<PagingResult<GetSocialActivity>>() {
            @Override
            public PagingResult<GetSocialActivity> run() throws GetSocialError {
                return CommunitiesStore.getActivities(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getAnnouncements(final AnnouncementsQuery query,
                                        Callback<List<GetSocialActivity>> onSuccess, FailureCallback onFailure) {
        answer(new Call<List<GetSocialActivity>>() {
            @Override
            public List<GetSocialActivity> run() throws GetSocialError {
                return CommunitiesStore.getAnnouncements(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getActivity(final String id, Callback<GetSocialActivity> onSuccess, FailureCallback onFailure) {
        answer(new Call<GetSocialActivity>() {
            @Override
            public GetSocialActivity run() throws GetSocialError {
                return CommunitiesStore.getActivity(id, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void postActivity(final ActivityContent content, final PostActivityTarget target,
                                    Callback<GetSocialActivity> onSuccess, FailureCallback onFailure) {
        answer(new Call<GetSocialActivity>() {
            @Override
            public GetSocialActivity run() throws GetSocialError {
                return CommunitiesStore.postActivity(content, target, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void removeActivities(final RemoveActivitiesQuery query, Runnable onSuccess, FailureCallback onFailure) {
        complete(new Call<Void>() {
            @Override
            public Void run() throws GetSocialError {
                CommunitiesStore.removeActivities(query, GetSocial.currentUserId());
                return null;
            }
        }, onSuccess, onFailure);
    }

    public static void addReaction(final String reaction, final String activityId, Runnable onSuccess, FailureCallback onFailure) {
        complete(new Call<Void>() {
            @Override
            public Void run() throws GetSocialError {
                CommunitiesStore.setReaction(reaction, activityId, GetSocial.currentUserId(), true);
                return null;
            }
        }, onSuccess, onFailure);
    }

    public static void removeReaction(final String reaction, final String activityId, Runnable onSuccess, FailureCallback onFailure) {
        complete(new Call<Void>() {
            @Override
            public Void run() throws GetSocialError {
                CommunitiesStore.setReaction(reaction, activityId, GetSocial.currentUserId(), false);
                return null;
            }
        }, onSuccess, onFailure);
    }

    public static void reportActivity(final String activityId, final ReportingReason reason, final String explanation,
                                      Runnable onSuccess, FailureCallback onFailure) {
        complete(new Call<Void>() {
            @Override
            public Void run() throws GetSocialError {
                CommunitiesStore.report(activityId, reason, explanation, GetSocial.currentUserId());
                return null;
            }
        }, onSuccess, onFailure);
    }

    public static void getUser(final UserId userId, Callback<User> onSuccess, FailureCallback onFailure) {
        answer(new Call<User>() {
            @Override
            public User run() throws GetSocialError {
                return CommunitiesStore.getUser(userId);
            }
        }, onSuccess, onFailure);
    }

    public static void getUsers(final PagingQuery<UsersQuery> query, Callback<PagingResult<User>> onSuccess,
                                FailureCallback onFailure) {
        answer(new Call<PagingResult<User>>() {
            @Override
            public PagingResult<User> run() {
                return CommunitiesStore.findUsers(query);
            }
        }, onSuccess, onFailure);
    }

    public static void getUsers(final UserIdList ids, Callback<Map<UserId, User>> onSuccess, FailureCallback onFailure) {
        answer(new Call<Map<UserId, User>>() {
            @Override
            public Map<UserId, User> run() {
                return CommunitiesStore.getUsers(ids);
            }
        }, onSuccess, onFailure);
    }

    public static void sendChatMessage(final ChatMessageContent content, final ChatId target,
                                       Callback<ChatMessage> onSuccess, FailureCallback onFailure) {
        answer(new Call<ChatMessage>() {
            @Override
            public ChatMessage run() throws GetSocialError {
                return CommunitiesStore.sendChatMessage(content, target, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getChatMessages(final ChatMessagesPagingQuery query, Callback<ChatMessagesPagingResult> onSuccess,
                                       FailureCallback onFailure) {
        answer(new Call<ChatMessagesPagingResult>() {
            @Override
            public ChatMessagesPagingResult run() throws GetSocialError {
                return CommunitiesStore.getChatMessages(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getChats(final SimplePagingQuery query, Callback<PagingResult<Chat>> onSuccess, FailureCallback onFailure) {
        answer(new Call<PagingResult<Chat>>() {
            @Override
            public PagingResult<Chat> run() throws GetSocialError {
                return CommunitiesStore.getChats(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getChat(final ChatId chatId, Callback<Chat> onSuccess, FailureCallback onFailure) {
        answer(new Call<Chat>() {
            @Override
            public Chat run() throws GetSocialError {
                return CommunitiesStore.getChat(chatId, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void updateActivity(final String id, final ActivityContent content, Callback<GetSocialActivity> onSuccess, FailureCallback onFailure) {
        answer(new Call<GetSocialActivity>() {
            @Override
            public GetSocialActivity run() throws GetSocialError {
                return CommunitiesStore.updateActivity(id, content, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getReactions(final PagingQuery<ReactionsQuery> query, Callback<PagingResult<UserReactions>> onSuccess, FailureCallback onFailure) {
        answer(new Call<PagingResult<UserReactions>>() {
            @Override
            public PagingResult<UserReactions> run() throws GetSocialError {
                return CommunitiesStore.getReactions(query);
            }
        }, onSuccess, onFailure);
    }

    public static void getTags(final TagsQuery query, Callback<List<String>> onSuccess, FailureCallback onFailure) {
        answer(new Call<List<String>>() {
            @Override
            public List<String> run() throws GetSocialError {
                return CommunitiesStore.getTags(query);
            }
        }, onSuccess, onFailure);
    }

    public static void getUsersCount(final UsersQuery query, Callback<Integer> onSuccess, FailureCallback onFailure) {
        answer(new Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return CommunitiesStore.countUsers(query);
            }
        }, onSuccess, onFailure);
    }

    public static void addFriends(final UserIdList ids, Callback<Integer> onSuccess, FailureCallback onFailure) {
        answer(new Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return GraphStore.addFriends(ids, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void removeFriends(final UserIdList ids, Callback<Integer> onSuccess, FailureCallback onFailure) {
        answer(new Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return GraphStore.removeFriends(ids, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void setFriends(final UserIdList ids, Callback<Integer> onSuccess, FailureCallback onFailure) {
        answer(new Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return GraphStore.setFriends(ids, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getFriends(final PagingQuery<FriendsQuery> query, Callback<PagingResult<User>> onSuccess, FailureCallback onFailure) {
        answer(new Call<PagingResult<User>>() {
            @Override
            public PagingResult<User> run() throws GetSocialError {
                return GraphStore.getFriends(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getFriendsCount(final FriendsQuery query, Callback<Integer> onSuccess, FailureCallback onFailure) {
        answer(new Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return GraphStore.countFriends(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getSuggestedFriends(final SimplePagingQuery query, Callback<PagingResult<User>> onSuccess, FailureCallback onFailure) {
        answer(new Call<PagingResult<User>>() {
            @Override
            public PagingResult<User> run() throws GetSocialError {
                return GraphStore.getSuggestedFriends(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void areFriends(final UserIdList ids, Callback<Map<String, Boolean>> onSuccess, FailureCallback onFailure) {
        answer(new Call<Map<String, Boolean>>() {
            @Override
            public Map<String, Boolean> run() throws GetSocialError {
                return GraphStore.areFriends(ids, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void isFriend(final UserId id, Callback<Boolean> onSuccess, FailureCallback onFailure) {
        answer(new Call<Boolean>() {
            @Override
            public Boolean run() throws GetSocialError {
                return GraphStore.isFriend(id, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void isFollowing(final UserId userId, final FollowQuery query, Callback<Map<String, Boolean>> onSuccess, FailureCallback onFailure) {
        answer(new Call<Map<String, Boolean>>() {
            @Override
            public Map<String, Boolean> run() throws GetSocialError {
                return GraphStore.isFollowing(userId, query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void follow(final FollowQuery query, Callback<Integer> onSuccess, FailureCallback onFailure) {
        answer(new Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return GraphStore.follow(query, GetSocial.currentUserId(), true);
            }
        }, onSuccess, onFailure);
    }

    public static void unfollow(final FollowQuery query, Callback<Integer> onSuccess, FailureCallback onFailure) {
        answer(new Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return GraphStore.follow(query, GetSocial.currentUserId(), false);
            }
        }, onSuccess, onFailure);
    }

    public static void getFollowers(final PagingQuery<FollowersQuery> query, Callback<PagingResult<User>> onSuccess, FailureCallback onFailure) {
        answer(new Call<PagingResult<User>>() {
            @Override
            public PagingResult<User> run() throws GetSocialError {
                return GraphStore.getFollowers(query);
            }
        }, onSuccess, onFailure);
    }

    public static void getFollowersCount(final FollowersQuery query, Callback<Integer> onSuccess, FailureCallback onFailure) {
        answer(new Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return GraphStore.countFollowers(query);
            }
        }, onSuccess, onFailure);
    }

    public static void getTopics(final PagingQuery<TopicsQuery> query, Callback<PagingResult<Topic>> onSuccess, FailureCallback onFailure) {
        answer(new Call<PagingResult<Topic>>() {
            @Override
            public PagingResult<Topic> run() throws GetSocialError {
                return GraphStore.getTopics(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getTopic(final String id, Callback<Topic> onSuccess, FailureCallback onFailure) {
        answer(new Call<Topic>() {
            @Override
            public Topic run() throws GetSocialError {
                return GraphStore.getTopic(id, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getTopicsCount(final TopicsQuery query, Callback<Integer> onSuccess, FailureCallback onFailure) {
        answer(new Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return GraphStore.countTopics(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void createGroup(final GroupContent content, Callback<Group> onSuccess, FailureCallback onFailure) {
        answer(new Call<Group>() {
            @Override
            public Group run() throws GetSocialError {
                return GraphStore.createGroup(content, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void updateGroup(final String groupId, final GroupContent content, Callback<Group> onSuccess, FailureCallback onFailure) {
        answer(new Call<Group>() {
            @Override
            public Group run() throws GetSocialError {
                return GraphStore.updateGroup(groupId, content, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void removeGroups(final RemoveGroupsQuery query, Runnable onSuccess, FailureCallback onFailure) {
        complete(new Call<Void>() {
            @Override
            public Void run() throws GetSocialError {
                GraphStore.removeGroups(query, GetSocial.currentUserId());
                return null;
            }
        }, onSuccess, onFailure);
    }

    public static void getGroup(final String groupId, Callback<Group> onSuccess, FailureCallback onFailure) {
        answer(new Call<Group>() {
            @Override
            public Group run() throws GetSocialError {
                return GraphStore.getGroup(groupId, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getGroups(final PagingQuery<GroupsQuery> query, Callback<PagingResult<Group>> onSuccess, FailureCallback onFailure) {
        answer(new Call<PagingResult<Group>>() {
            @Override
            public PagingResult<Group> run() throws GetSocialError {
                return GraphStore.getGroups(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getGroupsCount(final GroupsQuery query, Callback<Integer> onSuccess, FailureCallback onFailure) {
        answer(new Call<Integer>() {
            @Override
            public Integer run() throws GetSocialError {
                return GraphStore.countGroups(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void getGroupMembers(final PagingQuery<MembersQuery> query, Callback<PagingResult<GroupMember>> onSuccess, FailureCallback onFailure) {
        answer(new Call<PagingResult<GroupMember>>() {
            @Override
            public PagingResult<GroupMember> run() throws GetSocialError {
                return GraphStore.getMembers(query);
            }
        }, onSuccess, onFailure);
    }

    public static void updateGroupMembers(final UpdateGroupMembersQuery query, Callback<List<GroupMember>> onSuccess, FailureCallback onFailure) {
        answer(new Call<List<GroupMember>>() {
            @Override
            public List<GroupMember> run() throws GetSocialError {
                return CommunitiesAccessor.updateMembers(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void addGroupMembers(final AddGroupMembersQuery query, Callback<List<GroupMember>> onSuccess, FailureCallback onFailure) {
        answer(new Call<List<GroupMember>>() {
            @Override
            public List<GroupMember> run() throws GetSocialError {
                return CommunitiesAccessor.addMembers(query, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void removeGroupMembers(final RemoveGroupMembersQuery query, Runnable onSuccess, FailureCallback onFailure) {
        complete(new Call<Void>() {
            @Override
            public Void run() throws GetSocialError {
                GraphStore.removeMembers(query, GetSocial.currentUserId());
                return null;
            }
        }, onSuccess, onFailure);
    }

    public static void areGroupMembers(final String groupId, final UserIdList ids, Callback<Map<String, Membership>> onSuccess, FailureCallback onFailure) {
        answer(new Call<Map<String, Membership>>() {
            @Override
            public Map<String, Membership> run() throws GetSocialError {
                return GraphStore.areMembers(groupId, ids);
            }
        }, onSuccess, onFailure);
    }
}
