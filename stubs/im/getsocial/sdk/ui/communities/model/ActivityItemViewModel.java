// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.ui.communities.model;

import im.getsocial.sdk.communities.ActivityButton;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Mention;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.Arrays;
import java.util.List;

/**
 * What an activity row shows: time, author, text with mentions, media, button, likes (the "like"
 * reaction) and comments. Two models are equal when the row would look the same.
 */
public class ActivityItemViewModel {

    private static final String LIKE = "like";

    private final GetSocialActivity activity;

    public ActivityItemViewModel(GetSocialActivity activity) {
        this.activity = activity;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return activity.getCreatedAt();
    }

    public int getCommentsCount() {
        return activity.getCommentsCount();
    }

    public int getLikesCount() {
        Integer likes = activity.getReactionsCount().get(LIKE);
        return likes == null ? 0 : likes;
    }

    public boolean isLiked() {
        return activity.getMyReactions().contains(LIKE);
    }

    public User getUser() {
        return activity.getAuthor();
    }

    /** What the author part of the row shows. */
    public List<Object> getUserInfo() {
        User user = activity.getAuthor();
        return Arrays.<Object>asList(user.getId(), user.getDisplayName(), user.getAvatarUrl(), user.isVerified());
    }

    public boolean hasText() {
        return activity.getText() != null && !activity.getText().isEmpty();
    }

    public String getContent() {
        return activity.getText();
    }

    public List<Mention> getMentions() {
        return activity.getMentions();
    }

    public List<MediaAttachment> getMedia() {
        return activity.getAttachments();
    }

    public int getMediaCount() {
        return activity.getAttachments().size();
    }

    /** More than one picture or video. */
    public boolean hasMedia() {
        return getMediaCount() > 1;
    }

    public boolean hasSingleMedia() {
        return getMediaCount() == 1;
    }

    public boolean hasAction() {
        return activity.getButton() != null;
    }

    public ActivityButton getAction() {
        return activity.getButton();
    }

    private List<Object> shown() {
        return Arrays.<Object>asList(activity.getId(), activity.getText(), getLikesCount(), isLiked(),
                getCommentsCount(), getUserInfo(), getMediaCount(), hasAction() ? getAction().getTitle() : null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActivityItemViewModel && shown().equals(((ActivityItemViewModel) other).shown());
    }

    @Override
    public int hashCode() {
        return shown().hashCode();
    }
}
