/*
 * Holds a chat's read-only data, such as its id, title, avatar URL, two timestamps, member count,
 * last message and the other member, each tied to a JSON key through @Key.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

public class Chat {

    @Key("id")
    private final String _id;

    @Key("title")
    private final String _title;

    @Key("avatarUrl")
    private final String _avatarUrl;

    @Key("createdAt")
    private final long _createdAt;

    @Key("updatedAt")
    private final long _updatedAt;

    @Key("membersCount")
    private final int _membersCount;

    @Key("lastMessage")
    private final ChatMessage _lastMessage;

    /**
     * The JSON key is "otherMember" even though the field and its getter use the name otherUser.
     */
    @Key("otherMember")
    private final User _otherUser;

    /**
     * Stores every argument as given, without null checks, so any reference field may be null.
     */
    public Chat(String id, String title, String avatarUrl, long createdAt, long updatedAt, int membersCount, ChatMessage lastMessage, User otherUser) {
        this._id = id;
        this._title = title;
        this._avatarUrl = avatarUrl;
        this._createdAt = createdAt;
        this._updatedAt = updatedAt;
        this._membersCount = membersCount;
        this._lastMessage = lastMessage;
        this._otherUser = otherUser;
    }

    public String getId() {
        return _id;
    }

    public String getTitle() {
        return _title;
    }

    public String getAvatarUrl() {
        return _avatarUrl;
    }

    public long getCreatedAt() {
        return _createdAt;
    }

    public long getUpdatedAt() {
        return _updatedAt;
    }

    public int getMembersCount() {
        return _membersCount;
    }

    public ChatMessage getLastMessage() {
        return _lastMessage;
    }

    public User getOtherUser() {
        return _otherUser;
    }

    @Override
    public String toString() {
        // Puts each field on its own line. A missing last message or other member prints as the
        // word null rather than causing an exception.
        return "Chat{" +
                ", _id='" + _id + '\'' +
                '\n' +
                ", _title='" + _title + '\'' +
                '\n' +
                ", _avatarUrl='" + _avatarUrl + '\'' +
                '\n' +
                ", _createdAt=" + _createdAt + '\'' +
                '\n' +
                ", _updatedAt=" + _updatedAt + '\'' +
                '\n' +
                ", _membersCount=" + _membersCount + '\'' +
                '\n' +
                ", _lastMessage=" + ((_lastMessage == null) ? "null" : _lastMessage.toString()) + '\'' +
                '\n' +
                ", _otherUser=" + ((_otherUser == null) ? "null" : _otherUser.toString()) + '\'' +
                '\n' +
                '}';
    }
}
