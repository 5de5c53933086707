// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.ui.internal.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.ui.internal.helpers.ImageLoader;

import java.util.List;

/**
 * The media of an activity row: the first picture (or the video's picture, "video" marked), and
 * "+N" over it when there are more; the placeholder colour shows while it loads.
 */
public class MediaContentView extends FrameLayout {

    private final ImageView image;
    private final TextView badge;
    private int placeholderColor = Color.LTGRAY;

    public MediaContentView(Context context) {
        this(context, null);
    }

    public MediaContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setBackgroundColor(0x99000000);
        badge.setPadding(12, 6, 12, 6);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        reset();
    }

    public void setPlaceholderColor(int color) {
        placeholderColor = color;
        image.setBackgroundColor(color);
    }

    /** Shows the first of the media, "+N" for the rest; a tap runs the listener. */
    public void setMedia(List<MediaAttachment> media, int count, View.OnClickListener listener) {
        setMedia(media);
        if (count > 1) {
            badge.setText("+" + (count - 1));
            badge.setVisibility(VISIBLE);
        }
        setOnClickListener(listener);
    }

    public void setMedia(List<MediaAttachment> media) {
        if (media == null || media.isEmpty()) {
            clear();
            return;
        }
        MediaAttachment first = media.get(0);
        if (first.getImageUrl() != null) {
            ImageLoader.getInstance(getContext()).loadImage(first.getImageUrl(), image);
            badge.setVisibility(GONE);
        } else {
            image.setImageDrawable(null);
            badge.setText("video");
            badge.setVisibility(first.getVideoUrl() != null ? VISIBLE : GONE);
        }
    }

    public void reset() {
        image.setImageDrawable(null);
        image.setBackgroundColor(placeholderColor);
        badge.setVisibility(GONE);
    }

    public void clear() {
        reset();
        setOnClickListener(null);
    }
}
