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
import im.getsocial.sdk.communities.CommunitiesStore;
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
}
