/*
 * Holds one received chat message, with its id, text, author, attachments, string properties and
 * send time, each mapped to a JSON key through @Key.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;
import java.util.Map;

public class ChatMessage {

    @Key("id")
    private final String _id;

    @Key("text")
    private final String _text;

    @Key("author")
    private final User _author;

    @Key("attachments")
    private final List<MediaAttachment> _attachments;

    @Key("properties")
    private final Map<String, String> _properties;

    @Key("sentAt")
    private final long _sentAt;

    /**
     * Keeps the list and map references it is given, so later changes the caller makes to them
     * show up in this message.
     */
    public ChatMessage(String id, String text, User author, List<MediaAttachment> attachments, Map<String, String> properties, long sentAt) {
        _id = id;
        _text = text;
        _author = author;
        _attachments = attachments;
        _properties = properties;
        _sentAt = sentAt;
    }

    public String getId() {
        return _id;
    }

    public String getText() {
        return _text;
    }

    public User getAuthor() {
        return _author;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this message.
     */
    public List<MediaAttachment> getAttachments() {
        return _attachments;
    }

    public Map<String, String> getProperties() {
        return _properties;
    }

    public long getSentAt() {
        return _sentAt;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString. Null fields print as null.
        return "ChatMessage{" +
                ", _id='" + _id + '\'' +
                '\n' +
                ", _text='" + _text + '\'' +
                '\n' +
                ", _author='" + _author + '\'' +
                '\n' +
                ", _attachments='" + _attachments + '\'' +
                '\n' +
                ", _properties=" + _properties +
                '\n' +
                ", _sentAt=" + _sentAt +
                '\n' +
                '}';
    }
}
