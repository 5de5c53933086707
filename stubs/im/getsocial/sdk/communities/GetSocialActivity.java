// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A post, comment or announcement as read at query time: its content and author, how many of
 * each reaction it has, the current user's own reactions and how many comments it has.
 */
public class GetSocialActivity {

    @Key("id")
    String _id;

    @Key("text")
    String _text;

    @Key("author")
    User _author;

    @Key("createdAt")
    long _createdAt;

    @Key("attachments")
    List<MediaAttachment> _attachments = new ArrayList<>();

    @Key("button")
    ActivityButton _button;

    @Key("properties")
    Map<String, String> _properties = new HashMap<>();

    @Key("mentions")
    List<Mention> _mentions = new ArrayList<>();

    @Key("reactionsCount")
    Map<String, Integer> _reactionsCount = new HashMap<>();

    @Key("myReactions")
    List<String> _myReactions = new ArrayList<>();

    @Key("commentsCount")
    int _commentsCount;

    @Key("announcement")
    boolean _announcement;

    GetSocialActivity() {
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

    /** Seconds since the epoch. */
    public long getCreatedAt() {
        return _createdAt;
    }

    public List<MediaAttachment> getAttachments() {
        return new ArrayList<>(_attachments);
    }

    public ActivityButton getButton() {
        return _button;
    }

    public Map<String, String> getProperties() {
        return new HashMap<>(_properties);
    }

    public List<Mention> getMentions() {
        return new ArrayList<>(_mentions);
    }

    public Map<String, Integer> getReactionsCount() {
        return new HashMap<>(_reactionsCount);
    }

    public List<String> getMyReactions() {
        return new ArrayList<>(_myReactions);
    }

    public int getCommentsCount() {
        return _commentsCount;
    }

    public boolean isAnnouncement() {
        return _announcement;
    }

    @Override
    public String toString() {
        return "GetSocialActivity{id=" + _id + ", text=" + _text + "}";
    }
}
