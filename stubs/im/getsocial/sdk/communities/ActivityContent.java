// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What is posted: a text, attachments, a button and properties. */
public class ActivityContent {

    @Key("text")
    String _text;

    @Key("attachments")
    List<MediaAttachment> _attachments = new ArrayList<>();

    @Key("button")
    ActivityButton _button;

    @Key("properties")
    Map<String, String> _properties = new HashMap<>();

    public static ActivityContent createWithText(String text) {
        ActivityContent content = new ActivityContent();
        content._text = text;
        return content;
    }

    public static ActivityContent createWithAttachment(MediaAttachment attachment) {
        return new ActivityContent().addAttachment(attachment);
    }

    public ActivityContent withText(String text) {
        _text = text;
        return this;
    }

    public ActivityContent addAttachment(MediaAttachment attachment) {
        _attachments.add(attachment);
        return this;
    }

    public ActivityContent withButton(ActivityButton button) {
        _button = button;
        return this;
    }

    public ActivityContent addProperty(String key, String value) {
        _properties.put(key, value);
        return this;
    }
}
