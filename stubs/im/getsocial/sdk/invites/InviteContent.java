// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** What an invite says (subject, text) and the data that its link carries. */
public class InviteContent {

    @Key("subject")
    LocalizableText _subject;

    @Key("text")
    LocalizableText _text;

    @Key("linkParams")
    Map<String, Object> _linkParams = new HashMap<>();

    public static InviteContent create(LocalizableText text) {
        InviteContent content = new InviteContent();
        content._text = text;
        return content;
    }

    public InviteContent withSubject(LocalizableText subject) {
        _subject = subject;
        return this;
    }

    public InviteContent addLinkParam(String key, Object value) {
        _linkParams.put(key, value);
        return this;
    }
}
