// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A user named with @ in a text: who, and where in the text. */
public class Mention {

    @Key("userId")
    private String _userId;

    @Key("startIndex")
    private int _startIndex;

    @Key("endIndex")
    private int _endIndex;

    @Key("type")
    private String _type;

    Mention(String userId, int startIndex, int endIndex) {
        _userId = userId;
        _startIndex = startIndex;
        _endIndex = endIndex;
        _type = "user";
    }

    public String getUserId() {
        return _userId;
    }

    public int getStartIndex() {
        return _startIndex;
    }

    public int getEndIndex() {
        return _endIndex;
    }

    public String getType() {
        return _type;
    }
}
