/*
 * Identifies a chat either by its own id or by a user id, with a static factory for each form.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

public class ChatId {

    @Key("id")
    private String _id;

    @Key("userId")
    private UserId _userId;

    /**
     * The constructor is private, so instances come only from the two factories. Each factory sets
     * one field and leaves the other null, and getId or getUserId returns null for the form that
     * was not used.
     */
    private ChatId(String id, UserId userId) {
        _id = id;
        _userId = userId;
    }

    public static ChatId create(String chatId) {
        return new ChatId(chatId, null);
    }

    public static ChatId createWithUserId(UserId userId) {
        return new ChatId(null, userId);
    }

    public String getId() {
        return _id;
    }

    public UserId getUserId() {
        return _userId;
    }

    @Override
    public String toString() {
        return "ChatId [Id]: " + _id + ", [UserId]: " + _userId;
    }
}
