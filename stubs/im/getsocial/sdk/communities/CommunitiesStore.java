// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import android.text.TextUtils;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.media.MediaAttachments;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The GetSocial data of this device, in memory: users and their identities, activities with
 * their comments, reactions and reports, and chats with their messages. Reads hand out copies
 * made at the time of the call.
 */
public final class CommunitiesStore {

    public static final Object LOCK = new Object();

    private static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    private static final Map<String, CurrentUser> USERS = new LinkedHashMap<>();
    private static final Map<String, Activity> ACTIVITIES = new LinkedHashMap<>();
    private static final List<Report> REPORTS = new ArrayList<>();
    private static final Map<String, ChatRecord> CHATS = new LinkedHashMap<>();
    private static File mediaFolder;

    private CommunitiesStore() {
    }

    /** One stored activity: its content, where it was posted, and who reacted how. */
    private static final class Activity {
        String id;
        String authorId;
        String topicId;
        String parentId;
        boolean announcement;
        long createdAt;
        ActivityContent content;
        List<MediaAttachment> attachments = new ArrayList<>();
        Set<String> tags = new HashSet<>();
        Map<String, Set<String>> reactionsByUser = new LinkedHashMap<>();
    }

    private static final class Report {
        final String activityId;
        final String userId;
        final ReportingReason reason;
        final String explanation;

        Report(String activityId, String userId, ReportingReason reason, String explanation) {
            this.activityId = activityId;
            this.userId = userId;
            this.reason = reason;
            this.explanation = explanation;
        }
    }

    private static final class ChatRecord {
        String id;
        Set<String> members = new HashSet<>();
        long createdAt;
        long updatedAt;
        List<ChatMessage> messages = new ArrayList<>();
    }

    /** Where posted pictures and videos are kept as files. */
    public static void setMediaFolder(File folder) {
        synchronized (LOCK) {
            mediaFolder = folder;
        }
    }

    // ---- users ----

    /** A new anonymous user, kept in the directory. */
    public static CurrentUser newUser() {
        synchronized (LOCK) {
            CurrentUser user = new CurrentUser(UUID.randomUUID().toString());
            USERS.put(user.getId(), user);
            return user;
        }
    }

    /** The user that holds the identity, made (with that identity) when there is none. */
    public static CurrentUser userWithIdentity(Identity identity) {
        synchronized (LOCK) {
            String id = userIdForIdentity(identity.getProviderId(), identity.getProviderUserId());
            if (id != null) {
                return USERS.get(id);
            }
            CurrentUser user = newUser();
            user._identities.put(identity.getProviderId(), identity.getProviderUserId());
            return user;
        }
    }

    static String userIdForIdentity(String providerId, String providerUserId) {
        synchronized (LOCK) {
            for (CurrentUser user : USERS.values()) {
                if (TextUtils.equals(user._identities.get(providerId), providerUserId)) {
                    return user.getId();
                }
            }
            return null;
        }
    }

    static User user(String id) {
        synchronized (LOCK) {
            CurrentUser user = USERS.get(id);
            return user == null ? null : new User(user);
        }
    }

    public static User getUser(UserId userId) throws GetSocialError {
        String id = userId.resolve();
        User user = id == null ? null : user(id);
        if (user == null) {
            throw new GetSocialError(GetSocialError.NOT_FOUND, "No user " + userId);
        }
        return user;
    }

    public static Map<UserId, User> getUsers(UserIdList ids) {
        synchronized (LOCK) {
            Map<UserId, User> users = new LinkedHashMap<>();
            for (String id : ids.resolve()) {
                User user = user(id);
                if (user != null) {
                    users.put(UserId.create(id), user);
                }
            }
            return users;
        }
    }

    public static PagingResult<User> findUsers(PagingQuery<UsersQuery> query) {
        synchronized (LOCK) {
            String text = query.getQuery()._query == null ? "" : query.getQuery()._query.toLowerCase(Locale.ROOT);
            List<User> found = new ArrayList<>();
            for (CurrentUser user : USERS.values()) {
                String name = user.getDisplayName() == null ? "" : user.getDisplayName().toLowerCase(Locale.ROOT);
                if (!text.isEmpty() && name.contains(text)) {
                    found.add(new User(user));
                }
            }
            return PagingResult.page(found, query.getNextCursor(), query.getLimit());
        }
    }

    // ---- activities ----

    public static GetSocialActivity postActivity(ActivityContent content, PostActivityTarget target, String authorId)
            throws GetSocialError {
        synchronized (LOCK) {
            if (TextUtils.isEmpty(content._text) && content._attachments.isEmpty() && content._button == null) {
                throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "An activity needs a text, an attachment or a button");
            }
            Activity activity = new Activity();
            activity.id = UUID.randomUUID().toString();
            activity.authorId = authorId;
            if (target._parentActivityId != null) {
                Activity parent = ACTIVITIES.get(target._parentActivityId);
                if (parent == null) {
                    throw new GetSocialError(GetSocialError.NOT_FOUND, "No activity " + target._parentActivityId);
                }
                activity.parentId = parent.id;
                activity.topicId = parent.topicId;
            } else {
                activity.topicId = target._topicId;
            }
            activity.createdAt = System.currentTimeMillis() / 1000;
            activity.content = content;
            for (MediaAttachment attachment : content._attachments) {
                try {
                    activity.attachments.add(mediaFolder == null ? attachment : MediaAttachments.store(attachment, mediaFolder));
                } catch (IOException e) {
                    throw new GetSocialError(GetSocialError.ILLEGAL_STATE, "Attachment cannot be kept: " + e.getMessage());
                }
            }
            if (content._text != null) {
                Matcher matcher = HASHTAG.matcher(content._text);
                while (matcher.find()) {
                    activity.tags.add(matcher.group(1).toLowerCase(Locale.ROOT));
                }
            }
            ACTIVITIES.put(activity.id, activity);
            return snapshot(activity, authorId);
        }
    }

    public static GetSocialActivity getActivity(String id, String viewerId) throws GetSocialError {
        synchronized (LOCK) {
            Activity activity = ACTIVITIES.get(id);
            if (activity == null) {
                throw new GetSocialError(GetSocialError.NOT_FOUND, "No activity " + id);
            }
            return snapshot(activity, viewerId);
        }
    }

    /** The activities that match, newest first, one page of them. */
    public static PagingResult<GetSocialActivity> getActivities(PagingQuery<ActivitiesQuery> pagingQuery, String viewerId) {
        synchronized (LOCK) {
            ActivitiesQuery query = pagingQuery.getQuery();
            String authorId = query._author == null ? null : query._author.resolve();
            List<GetSocialActivity> found = new ArrayList<>();
            List<Activity> all = new ArrayList<>(ACTIVITIES.values());
            Collections.reverse(all);
            for (Activity activity : all) {
                if (activity.announcement) {
                    continue;
                }
                if (query._parentActivityId != null) {
                    if (!query._parentActivityId.equals(activity.parentId)) {
                        continue;
                    }
                } else if (activity.parentId != null || !TextUtils.equals(query._topicId, activity.topicId)) {
                    continue;
                }
                if (query._tag != null && !activity.tags.contains(query._tag.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                if (query._author != null && !TextUtils.equals(authorId, activity.authorId)) {
                    continue;
                }
                found.add(snapshot(activity, viewerId));
            }
            return PagingResult.page(found, pagingQuery.getNextCursor(), pagingQuery.getLimit());
        }
    }

    public static List<GetSocialActivity> getAnnouncements(AnnouncementsQuery query, String viewerId) {
        synchronized (LOCK) {
            List<GetSocialActivity> found = new ArrayList<>();
            for (Activity activity : ACTIVITIES.values()) {
                if (activity.announcement && TextUtils.equals(query._topicId, activity.topicId)) {
                    found.add(snapshot(activity, viewerId));
                }
            }
            return found;
        }
    }

    /** Removes the user's own activities (and their comments); someone else's can't be removed. */
    public static void removeActivities(RemoveActivitiesQuery query, String userId) throws GetSocialError {
        synchronized (LOCK) {
            for (String id : query._ids) {
                Activity activity = ACTIVITIES.get(id);
                if (activity == null) {
                    throw new GetSocialError(GetSocialError.NOT_FOUND, "No activity " + id);
                }
                if (!TextUtils.equals(activity.authorId, userId)) {
                    throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "Activity " + id + " is someone else's");
                }
            }
            for (String id : query._ids) {
                ACTIVITIES.remove(id);
                List<String> comments = new ArrayList<>();
                for (Activity activity : ACTIVITIES.values()) {
                    if (id.equals(activity.parentId)) {
                        comments.add(activity.id);
                    }
                }
                ACTIVITIES.keySet().removeAll(comments);
            }
        }
    }

    public static void setReaction(String reaction, String activityId, String userId, boolean add) throws GetSocialError {
        synchronized (LOCK) {
            Activity activity = ACTIVITIES.get(activityId);
            if (activity == null) {
                throw new GetSocialError(GetSocialError.NOT_FOUND, "No activity " + activityId);
            }
            Set<String> reactions = activity.reactionsByUser.get(userId);
            if (reactions == null) {
                reactions = new HashSet<>();
                activity.reactionsByUser.put(userId, reactions);
            }
            if (add) {
                reactions.add(reaction);
            } else {
                reactions.remove(reaction);
            }
        }
    }

    public static void report(String activityId, ReportingReason reason, String explanation, String userId) throws GetSocialError {
        synchronized (LOCK) {
            if (!ACTIVITIES.containsKey(activityId)) {
                throw new GetSocialError(GetSocialError.NOT_FOUND, "No activity " + activityId);
            }
            REPORTS.add(new Report(activityId, userId, reason, explanation));
        }
    }


    /** Changes the user's own activity: its text, attachments, button and properties. */
    public static GetSocialActivity updateActivity(String id, ActivityContent content, String userId) throws GetSocialError {
        synchronized (LOCK) {
            Activity activity = ACTIVITIES.get(id);
            if (activity == null) {
                throw new GetSocialError(GetSocialError.NOT_FOUND, "No activity " + id);
            }
            if (!TextUtils.equals(activity.authorId, userId)) {
                throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "Activity " + id + " is someone else's");
            }
            activity.content = content;
            activity.attachments.clear();
            for (MediaAttachment attachment : content._attachments) {
                try {
                    activity.attachments.add(mediaFolder == null ? attachment : MediaAttachments.store(attachment, mediaFolder));
                } catch (IOException e) {
                    throw new GetSocialError(GetSocialError.ILLEGAL_STATE, "Attachment cannot be kept: " + e.getMessage());
                }
            }
            activity.tags.clear();
            if (content._text != null) {
                Matcher matcher = HASHTAG.matcher(content._text);
                while (matcher.find()) {
                    activity.tags.add(matcher.group(1).toLowerCase(Locale.ROOT));
                }
            }
            return snapshot(activity, userId);
        }
    }

    /** Who reacted to the activity, and how. */
    public static PagingResult<UserReactions> getReactions(PagingQuery<ReactionsQuery> query) throws GetSocialError {
        synchronized (LOCK) {
            Activity activity = ACTIVITIES.get(query.getQuery()._activityId);
            if (activity == null) {
                throw new GetSocialError(GetSocialError.NOT_FOUND, "No activity " + query.getQuery()._activityId);
            }
            List<UserReactions> found = new ArrayList<>();
            for (Map.Entry<String, Set<String>> entry : activity.reactionsByUser.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    found.add(new UserReactions(user(entry.getKey()), new ArrayList<>(entry.getValue())));
                }
            }
            return PagingResult.page(found, query.getNextCursor(), query.getLimit());
        }
    }

    /** The hashtags of the topic's activities that start with the search text. */
    public static List<String> getTags(TagsQuery query) {
        synchronized (LOCK) {
            String prefix = query._searchTerm == null ? "" : query._searchTerm.replace("#", "").toLowerCase(Locale.ROOT);
            Set<String> tags = new java.util.TreeSet<>();
            for (Activity activity : ACTIVITIES.values()) {
                if (query._topicId != null && !query._topicId.equals(activity.topicId)) {
                    continue;
                }
                for (String tag : activity.tags) {
                    if (tag.startsWith(prefix)) {
                        tags.add(tag);
                    }
                }
            }
            return new ArrayList<>(tags);
        }
    }

    /** The topics that activities were posted in or that someone follows. */
    static Set<String> topicIds() {
        Set<String> ids = new java.util.TreeSet<>();
        for (Activity activity : ACTIVITIES.values()) {
            if (activity.topicId != null) {
                ids.add(activity.topicId);
            }
        }
        return ids;
    }

    static Set<String> userIds() {
        return new java.util.LinkedHashSet<>(USERS.keySet());
    }

    public static int countUsers(UsersQuery query) {
        synchronized (LOCK) {
            PagingQuery<UsersQuery> all = new PagingQuery<>(query).withLimit(Integer.MAX_VALUE);
            return findUsers(all).getEntries().size();
        }
    }

    private static GetSocialActivity snapshot(Activity activity, String viewerId) {
        GetSocialActivity result = new GetSocialActivity();
        result._id = activity.id;
        result._text = activity.content._text;
        User author = user(activity.authorId);
        result._author = author == null ? new User() : author;
        result._createdAt = activity.createdAt;
        result._attachments = new ArrayList<>(activity.attachments);
        result._button = activity.content._button;
        result._properties = new HashMap<>(activity.content._properties);
        result._announcement = activity.announcement;
        for (Map.Entry<String, Set<String>> entry : activity.reactionsByUser.entrySet()) {
            for (String reaction : entry.getValue()) {
                Integer count = result._reactionsCount.get(reaction);
                result._reactionsCount.put(reaction, count == null ? 1 : count + 1);
            }
            if (entry.getKey().equals(viewerId)) {
                result._myReactions.addAll(entry.getValue());
            }
        }
        for (Activity other : ACTIVITIES.values()) {
            if (activity.id.equals(other.parentId)) {
                result._commentsCount++;
            }
        }
        return result;
    }

    // ---- chats ----

    public static ChatMessage sendChatMessage(ChatMessageContent content, ChatId target, String userId) throws GetSocialError {
        synchronized (LOCK) {
            ChatRecord chat = chatFor(target, userId, true);
            User author = user(userId);
            List<MediaAttachment> attachments = new ArrayList<>();
            for (MediaAttachment attachment : content.getAttachments()) {
                try {
                    attachments.add(mediaFolder == null ? attachment : MediaAttachments.store(attachment, mediaFolder));
                } catch (IOException e) {
                    throw new GetSocialError(GetSocialError.ILLEGAL_STATE, "Attachment cannot be kept: " + e.getMessage());
                }
            }
            long now = System.currentTimeMillis() / 1000;
            ChatMessage message = new ChatMessage(UUID.randomUUID().toString(), content.getText(), author,
                    attachments, new HashMap<>(content.getProperties()), now);
            chat.messages.add(message);
            chat.updatedAt = now;
            return message;
        }
    }

    /** A chat's messages, oldest first; the next cursor reads newer ones, the previous cursor older ones. */
    public static ChatMessagesPagingResult getChatMessages(ChatMessagesPagingQuery query, String userId) throws GetSocialError {
        synchronized (LOCK) {
            ChatRecord chat = chatFor(query.getQuery()._chatId, userId, false);
            List<ChatMessage> messages = chat == null ? new ArrayList<ChatMessage>() : chat.messages;
            int size = messages.size();
            int limit = query.getLimit() > 0 ? query.getLimit() : 20;
            int from;
            int to;
            if (!TextUtils.isEmpty(query.getNextMessagesCursor())) {
                from = Math.min(size, Integer.parseInt(query.getNextMessagesCursor()));
                to = Math.min(size, from + limit);
            } else {
                to = TextUtils.isEmpty(query.getPreviousMessagesCursor()) ? size
                        : Math.min(size, Integer.parseInt(query.getPreviousMessagesCursor()));
                from = Math.max(0, to - limit);
            }
            List<ChatMessage> page = new ArrayList<>(messages.subList(from, to));
            return new ChatMessagesPagingResult(page, to < size ? String.valueOf(to) : "",
                    from > 0 ? String.valueOf(from) : "", String.valueOf(size));
        }
    }

    public static PagingResult<Chat> getChats(SimplePagingQuery query, String userId) {
        synchronized (LOCK) {
            List<Chat> chats = new ArrayList<>();
            for (ChatRecord chat : CHATS.values()) {
                if (chat.members.contains(userId)) {
                    chats.add(toChat(chat, userId));
                }
            }
            return PagingResult.page(chats, query.getNextCursor(), query.getLimit());
        }
    }

    public static Chat getChat(ChatId chatId, String userId) throws GetSocialError {
        synchronized (LOCK) {
            ChatRecord chat = chatFor(chatId, userId, false);
            if (chat == null) {
                throw new GetSocialError(GetSocialError.NOT_FOUND, "No chat " + chatId);
            }
            return toChat(chat, userId);
        }
    }

    /** The chat that the id names: by its id, or the chat with that other user (made when asked to). */
    private static ChatRecord chatFor(ChatId chatId, String userId, boolean create) throws GetSocialError {
        if (chatId.getId() != null) {
            ChatRecord chat = CHATS.get(chatId.getId());
            if (chat == null || !chat.members.contains(userId)) {
                throw new GetSocialError(GetSocialError.NOT_FOUND, "No chat " + chatId.getId());
            }
            return chat;
        }
        String otherId = chatId.getUserId() == null ? null : chatId.getUserId().resolve();
        if (otherId == null || !USERS.containsKey(otherId)) {
            throw new GetSocialError(GetSocialError.NOT_FOUND, "No user " + chatId.getUserId());
        }
        for (ChatRecord chat : CHATS.values()) {
            if (chat.members.size() == 2 && chat.members.contains(userId) && chat.members.contains(otherId)) {
                return chat;
            }
        }
        if (!create) {
            return null;
        }
        ChatRecord chat = new ChatRecord();
        chat.id = UUID.randomUUID().toString();
        chat.members.add(userId);
        chat.members.add(otherId);
        chat.createdAt = System.currentTimeMillis() / 1000;
        chat.updatedAt = chat.createdAt;
        CHATS.put(chat.id, chat);
        return chat;
    }

    private static Chat toChat(ChatRecord chat, String userId) {
        User other = null;
        for (String member : chat.members) {
            if (!member.equals(userId)) {
                other = user(member);
            }
        }
        ChatMessage last = chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
        return new Chat(chat.id, other == null ? null : other.getDisplayName(), other == null ? null : other.getAvatarUrl(),
                chat.createdAt, chat.updatedAt, chat.members.size(), last, other);
    }
}
