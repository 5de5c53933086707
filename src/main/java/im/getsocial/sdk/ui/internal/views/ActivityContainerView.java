/*
 * Renders one activity post with its author row, posted time, text with tappable mention and
 * hashtag spans, media, action button, and like and comment counters. Each constructor runs init,
 * which inflates the layout and caches the child views that every other method uses. bind turns
 * the activity into a view model, always refreshes the posted time, and returns early if the new
 * model equals the last one. Otherwise it updates only the counters, like state and author details
 * that differ from the stored model, and always rebuilds text, media and action. Taps go to the
 * listener given to setListener, and onLayout trims long text to maxLines with an ellipsis.
 */
package im.getsocial.sdk.ui.internal.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.getsocial.sdk.communities.ActivityButton;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Mention;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.core.binding.Bindable;
import im.getsocial.sdk.internal.core.binding.ThemeApplier;
import im.getsocial.sdk.internal.resources.AppResources;
import im.getsocial.sdk.internal.text.StringFormatter;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.communities.model.ActivityItemViewModel;
import im.getsocial.sdk.ui.communities.model.tags.HashtagPattern;
import im.getsocial.sdk.ui.internal.theme.ThemeHolder;
import im.getsocial.sdk.ui.internal.theme.values.ThemeColor;
import im.getsocial.sdk.ui.internal.helpers.ImageLoader;
import im.getsocial.sdk.ui.internal.helpers.TouchTargets;
import im.getsocial.sdk.ui.internal.listeners.LinkTouchListener;
import im.getsocial.sdk.ui.internal.views.recycling.Recyclable;

import java.util.List;
import java.util.regex.Matcher;

/**
 * Serves as the click listener for every child registered in setListener and for itself, and as
 * Recyclable so hidden media can be dropped when the view is recycled.
 */
public class ActivityContainerView extends RelativeLayout implements View.OnClickListener, Recyclable {
    private TextView postedTime;

    private OnActivityEventListener listener;
    /**
     * The last bound model. It is null until the first bind, which hasActivity treats as nothing
     * bound yet, and bind diffs each new model against it.
     */
    private ActivityItemViewModel viewModel;
    private ImageLoader imageLoader;
    private ImageView avatar;
    private TextView userName;
    private MediaContentView mediaContent;
    private LinearLayout likesContainer;
    private TextView contentText;
    private TextView commentsCountView;
    private TextView commentsView;
    private TextView likesCount;
    private TextView likesView;

    private View extrasContainer;
    private AssetButton moreButton;
    private AssetButton likeButton;
    private View divider;
    private AssetButton actionButton;
    /**
     * Number of text lines kept before onLayout trims the text. It starts at 1, like the TextView
     * limit set in init, and setMaxLines changes both together.
     */
    private int maxLines = 1;
    @Bindable
    AppResources resources;

    public ActivityContainerView(Context context) {
        super(context);
        init();
    }

    public ActivityContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActivityContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public ActivityContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every callback is an empty no-op, so a subclass overrides only the events it cares about.
     * The protected constructor allows creation only through a subclass or from this package.
     */
    public static class OnActivityEventListener {
        protected OnActivityEventListener() {
        }

        public void onHashtagClick(String tag) {
        }

        public void onMentionClick(Mention mention) {
        }

        public void onAvatarClick() {
        }

        public void onLikesClick() {
        }

        public void onCommentsClick() {
        }

        public void onLikeClick() {
        }

        public void onMediaClick() {
        }

        public void onContentClick() {
        }

        public void onActionClick() {
        }

        public void onMoreClick() {
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Layout layout = contentText.getLayout();
        if (layout != null) {
            if (layout.getLineCount() > maxLines) {
                final CharSequence lastLine = contentText.getText().subSequence(0, layout.getLineEnd(maxLines - 1) - 1);
                post(new Runnable() {
                    @Override
                    public void run() {
                        ellipsize(lastLine);
                    }
                });
            }
        }
    }

    /**
     * Copying into a SpannableStringBuilder keeps the mention, hashtag and link spans on the kept
     * text before the ellipsis character is appended.
     */
    private void ellipsize(CharSequence text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.append("\u2026");
        contentText.setText(sb);
    }

    public final void bind(GetSocialActivity activity) {
        ActivityItemViewModel activityViewModel = new ActivityItemViewModel(activity);
        String timestamp = StringFormatter.formatTimestamp(activityViewModel.getTimestamp(), resources);
        postedTime.setText(timestamp);
        postedTime.setContentDescription(StringFormatter.toAccessibleText(timestamp));

        // The timestamp is set before the equality check, so a relative time such as minutes ago
        // stays current even when the rest of the post is unchanged.
        if (hasActivity() && activityViewModel.equals(viewModel)) {
            return;
        }

        // On the first bind the counter is always set. After that it is set only when the comment
        // count differs from the stored model.
        if (!hasActivity() || activityViewModel.getCommentsCount() != viewModel.getCommentsCount()) {
            imageLoader.setCounter(activityViewModel.getCommentsCount(), commentsCountView, commentsView);
        }

        if (!hasActivity() || activityViewModel.getLikesCount() != viewModel.getLikesCount()) {
            // With zero likes the whole likes container is hidden instead of showing a zero count.
            if (activityViewModel.getLikesCount() > 0) {
                likesContainer.setVisibility(VISIBLE);
                imageLoader.setLikesCounter(activityViewModel.getLikesCount(), likesCount, likesView);
            } else {
                likesContainer.setVisibility(GONE);
            }
        }

        // On the first bind the liked state is applied only if the like button is already visible.
        // Later binds apply it only when isLiked changes, so setLikeVisible(true) should come
        // before the first bind for the button to show the right initial state.
        if ((likeButton.getVisibility() == VISIBLE && !hasActivity())
                || (hasActivity() && activityViewModel.isLiked() != viewModel.isLiked())) {
            imageLoader.setLiked(activityViewModel.isLiked(), likeButton);
        }

        // Author info is rebuilt only when it changes. Text, media and action are rebuilt whenever
        // the model changes.
        if (!hasActivity() || !activityViewModel.getUserInfo().equals(viewModel.getUserInfo())) {
            User user = activityViewModel.getUser();
            userName.setText(user.getDisplayName());
            imageLoader.loadImage(user.getAvatarUrl(), avatar);
            imageLoader.setVerified(user.isVerified(), userName);
            userName.setContentDescription(user.getDisplayName() + (user.isVerified() ? " verified" : ""));
            // The more button is hidden for verified authors. This overrides an earlier
            // setMoreVisible call whenever the author changes.
            imageLoader.setVisibleIf(!user.isVerified(), moreButton);
        }

        // content
        if(activityViewModel.hasText()) {
            String text = activityViewModel.getContent();
            List<Mention> mentions = activityViewModel.getMentions();
            boolean verified = activityViewModel.getUser().isVerified();
            contentText.setVisibility(VISIBLE);
            // Mention spans are added first and hashtag spans second, all on a fresh
            // SpannableString, so no spans from an earlier post carry over.
            SpannableString spannableString = new SpannableString(text);
            applyMentionSpans(spannableString, mentions);
            applyHashtagSpans(spannableString);
            ThemeColor accent = ThemeHolder.getInstance().getTheme(ThemeHolder.getInstance().colors().accent().text().value()).accent();
            contentText.setLinkTextColor(accent.getColor());
            contentText.setText(spannableString);
            contentText.setContentDescription(text);
            // Only verified authors get web URLs turned into links. For other authors a zero mask
            // adds no URL links.
            if(verified) {
                Linkify.addLinks(contentText, Linkify.WEB_URLS);
            } else {
                Linkify.addLinks(contentText, 0);
            }
        } else {
            contentText.setVisibility(GONE);
        }

        // media
        if (activityViewModel.hasMedia()) {
            // Multi-media posts reset the media view and pass a callback that routes media taps to
            // onMediaClicked. The single-media path passes no callback.
            mediaContent.reset();
            mediaContent.setVisibility(VISIBLE);
            mediaContent.setMedia(activityViewModel.getMedia(), activityViewModel.getMediaCount(), v -> onMediaClicked(v));
        } else if (activityViewModel.hasSingleMedia()) {
            mediaContent.setVisibility(VISIBLE);
            mediaContent.setMedia(activityViewModel.getMedia());
        } else {
            mediaContent.setVisibility(GONE);
            // The hidden media is cleared only when this container is not on screen.
            clearMediaIfHidden();
        }

        // action
        if (activityViewModel.hasAction()) {
            ActivityButton action = activityViewModel.getAction();
            actionButton.setVisibility(VISIBLE);
            actionButton.setTitle(action.getTitle());
            actionButton.setContentDescription(action.getTitle());
        } else {
            actionButton.setVisibility(GONE);
        }

        // The model is stored last so that every comparison above runs against the previous model.
        viewModel = activityViewModel;
    }

    public final void setMoreVisible(boolean moreVisible) {
        moreButton.setVisibility(moreVisible ? VISIBLE : GONE);
    }

    private void onMediaClicked(View v) {
        listener.onMediaClick();
    }

    public final void setLikeVisible(boolean likeVisible) {
        likeButton.setVisibility(likeVisible ? VISIBLE : GONE);
    }

    /**
     * Registers this view for each child and for the container itself. Any tap whose view id
     * matches none of the checks in onClick, such as a tap on the text or on the container
     * background, is reported as onContentClick. The like and more buttons also get enlarged touch
     * targets.
     */
    public final void setListener(OnActivityEventListener listener) {
        this.listener = listener;
        likeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        commentsView.setOnClickListener(this);
        commentsCountView.setOnClickListener(this);
        likesView.setOnClickListener(this);
        likesCount.setOnClickListener(this);
        avatar.setOnClickListener(this);
        mediaContent.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        contentText.setOnClickListener(this);
        TouchTargets.expand(likeButton);
        TouchTargets.expand(moreButton);
        setOnClickListener(this);
    }

    public final void hideDivider() {
        imageLoader.setVisible(divider, false);
    }

    /**
     * Hides only the comment views. The likes container stays under bind's control.
     */
    public final void hideCounters() {
       commentsView.setVisibility(GONE);
       commentsCountView.setVisibility(GONE);
    }

    /**
     * Updates the field and the TextView together so that the trim in onLayout uses the same limit
     * the TextView applies.
     */
    public final void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        contentText.setMaxLines(maxLines);
    }

    private void init() {
        // The theme is applied before the layout is inflated into this view. Every later
        // findViewById depends on that inflation.
        ThemeApplier.apply(this);
        inflate(getContext(), R.layout.item_activity_post, this);
        imageLoader = ImageLoader.getInstance(getContext());
        avatar = (ImageView) findViewById(R.id.image_view_user_avatar);
        avatar.setContentDescription("User avatar");
        userName = (TextView) findViewById(R.id.text_view_user_name);
        userName.setContentDescription("User name");
        moreButton = (AssetButton) findViewById(R.id.button_more);
        moreButton.setContentDescription("More option");
        contentText = (TextView) findViewById(R.id.text_view_activity_text);
        contentText.setContentDescription("Text content");
        postedTime = (TextView) findViewById(R.id.text_view_posted_time);
        postedTime.setContentDescription("Posted at");
        extrasContainer = findViewById(R.id.container_extras);
        mediaContent = (MediaContentView) findViewById(R.id.media_content);
        mediaContent.setContentDescription("Media content");
        actionButton = (AssetButton) findViewById(R.id.button_action);
        actionButton.setContentDescription("Action button");
        commentsView = (TextView) findViewById(R.id.text_view_comments);
        commentsView.setContentDescription("Comments");
        commentsCountView = (TextView) findViewById(R.id.text_view_comments_count);
        commentsCountView.setContentDescription("Comments count");
        likesView = (TextView) findViewById(R.id.text_view_likes);
        likesView.setContentDescription("Likes");
        likesCount = (TextView) findViewById(R.id.text_view_likes_count);
        likesCount.setContentDescription("Likes count");
        likeButton = (AssetButton) findViewById(R.id.button_like);
        likeButton.setContentDescription("Like");
        divider = findViewById(R.id.divider);
        likesContainer = (LinearLayout) findViewById(R.id.container_likes);

        imageLoader.setVisible(divider, true);
        imageLoader.styleAsButton(actionButton);
        imageLoader.styleAsTitle(userName);
        imageLoader.styleAsBody(contentText);

        imageLoader.styleAsCaption(postedTime);
        int color = ThemeHolder.getInstance().colors().accent().placeholder().value().getColor();
        mediaContent.setPlaceholderColor(color);
        // The default is one line until setMaxLines is called. The field maxLines also starts at
        // 1, matching the TextView limit.
        contentText.setMaxLines(1);
        ViewPadding.applyPadding(extrasContainer, 0, 0, 0, ThemeHolder.getInstance().dimension(10.0F));

        // The LinkMovementMethod routes taps inside the text to the ClickableSpans, and the
        // LinkTouchListener is attached to the same text view.
        contentText.setClickable(true);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setOnTouchListener(new LinkTouchListener());
    }

    /**
     * Adds a background, a clickable MentionSpan and a foreground span to each mention whose end
     * is after its start and no greater than the text length. For example, with 10 characters of
     * text, a mention spanning 4 to 12 is skipped.
     */
    private void applyMentionSpans(Spannable spannable, List<Mention> spans) {
        ThemeColor accent = ThemeHolder.getInstance().colors().accent().mention().value();
        ThemeColor textColor = ThemeHolder.getInstance().getTheme(ThemeHolder.getInstance().colors().accent().text().value()).accent();

        for(Mention mention : spans) {
            boolean mentionInBounds = mention.getEndIndex() > mention.getStartIndex() && spannable.length() >= mention.getEndIndex();
            if(mentionInBounds) {
                final int start = mention.getStartIndex();
                final int end = mention.getEndIndex();
                final int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
                spannable.setSpan(new BackgroundColorSpan(accent.getColor()), start, end , flags);
                spannable.setSpan(new MentionSpan(mention), start, end, flags);
                spannable.setSpan(new ForegroundColorSpan(textColor.getColor()), start, end, flags);
            }
        }
    }

    private void applyHashtagSpans(Spannable spannable) {
        ThemeColor bgColor = ThemeHolder.getInstance().colors().accent().mention().value();
        ThemeColor textColor = ThemeHolder.getInstance().getTheme(ThemeHolder.getInstance().colors().accent().text().value()).accent();

        // Scans the text with HashtagPattern and styles each match. Matches longer than 81
        // characters get no spans, so a match from 0 to 82, which is 82 characters, stays plain
        // text.
        Matcher matcher = HashtagPattern.pattern.matcher(spannable);
        while(matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            // hashtags longer than 81 characters are left unstyled
            final boolean isTooBig = end - start > 81;
            if(!isTooBig) {
                final int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
                String tag = matcher.group();
                spannable.setSpan(new BackgroundColorSpan(bgColor.getColor()), start, end, flags);
                spannable.setSpan(new HashtagSpan(tag), start, end, flags);
                spannable.setSpan(new ForegroundColorSpan(textColor.getColor()), start, end, flags);
            }
        }
    }

    /**
     * Sends the tapped Mention to the listener. The underline that ClickableSpan draws by default
     * is turned off so the mention looks like the hashtag styling.
     */
    private class MentionSpan extends ClickableSpan {
        private final Mention mention;

        MentionSpan(Mention mention) {
            this.mention = mention;
        }

        @Override
        public void onClick(View widget) {
            listener.onMentionClick(mention);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    private class HashtagSpan extends ClickableSpan {
        private final String tag;

        HashtagSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public void onClick(View widget) {
            // Drops the first character of the match, so a match "#news" would be reported as
            // "news".
            listener.onHashtagClick(tag.substring(1));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * isShown is false when this view or any ancestor is not visible or the view is detached.
     * Media is cleared only in that case.
     */
    private void clearMediaIfHidden() {
        if (!isShown()) {
            mediaContent.clear();
        }
    }

    private boolean hasActivity() {

        return viewModel != null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.button_like) {
            listener.onLikeClick();
            return;
        }
        if (id == R.id.button_action) {
            listener.onActionClick();
            return;
        }
        if (id == R.id.text_view_comments || id == R.id.text_view_comments_count) {
            listener.onCommentsClick();
            return;
        }
        if (id == R.id.text_view_likes || id == R.id.text_view_likes_count) {
            listener.onLikesClick();
            return;
        }
        if (id == R.id.image_view_user_avatar) {
           listener.onAvatarClick();
            return;
        }
        if (id == R.id.media_content) {
            listener.onMediaClick();
            return;
        }
        if (id == R.id.button_more) {
            listener.onMoreClick();
            return;
        }
        listener.onContentClick();
    }

    @Override
    public final void onRecycle() {
        clearMediaIfHidden();
    }
}
