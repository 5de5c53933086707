/*
 * Builds the content of a chat message to send. It uses chainable setters that change and return
 * the same instance, with static factories that start from either text or a single attachment.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageContent {

    @Key("text")
    private String _text;

    /**
     * The list and map start empty, so the add methods never meet a null collection.
     */
    @Key("attachments")
    private List<MediaAttachment> _attachments = new ArrayList<>();

    @Key("properties")
    private Map<String, String> _properties = new HashMap<>();

    public static ChatMessageContent createWithText(String text) {
        return new ChatMessageContent().withText(text);
    }

    public static ChatMessageContent createWithAttachment(MediaAttachment attachment) {
        return new ChatMessageContent().addAttachment(attachment);
    }


    /**
     * Attachments are appended in order, and duplicates are kept.
     */
    public ChatMessageContent addAttachment(MediaAttachment attachment) {
        _attachments.add(attachment);
        return this;
    }

    public ChatMessageContent withText(String text) {
        _text = text;
        return this;
    }

    /**
     * A repeated name replaces the earlier value. For example, adding ("k","a") and then ("k","b")
     * leaves k mapped to "b".
     */
    public ChatMessageContent addProperty(String name, String value) {
        _properties.put(name, value);
        return this;
    }

    /**
     * Merges with HashMap.putAll, so incoming keys overwrite existing ones, and a null map throws
     * NullPointerException.
     */
    public ChatMessageContent addProperties(Map<String, String> properties) {
        _properties.putAll(properties);
        return this;
    }

    public String getText() {
        return _text;
    }

    public List<MediaAttachment> getAttachments() {
        return this._attachments;
    }

    public Map<String, String> getProperties() {
        return this._properties;
    }
}
