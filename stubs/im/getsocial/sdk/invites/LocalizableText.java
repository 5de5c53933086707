// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** A text in several languages; read in the SDK's language, else the default one. */
public class LocalizableText {

    @Key("default")
    private String _default;

    @Key("localized")
    private Map<String, String> _localized = new HashMap<>();

    public static LocalizableText create(String text) {
        LocalizableText localizableText = new LocalizableText();
        localizableText._default = text;
        return localizableText;
    }

    public LocalizableText withText(String language, String text) {
        _localized.put(language, text);
        return this;
    }

    public String getLocalisedString() {
        String text = _localized == null ? null : _localized.get(GetSocial.getLanguage());
        return text != null ? text : _default;
    }
}
