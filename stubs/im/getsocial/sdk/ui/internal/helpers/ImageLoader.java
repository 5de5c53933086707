// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.ui.internal.helpers;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.internal.theme.ThemeHolder;
import im.getsocial.sdk.ui.internal.views.AssetButton;

/** Loads the pictures of the SDK's views and gives their texts the theme's look. */
public final class ImageLoader {

    private static ImageLoader instance;

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /** Loads the picture at the url into the view; none clears it. */
    public void loadImage(String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        Picasso.with(context).load(url).into(view);
    }

    /** The comments count and its word; both hidden at zero. */
    public void setCounter(int count, TextView countView, TextView labelView) {
        countView.setText(String.valueOf(count));
        labelView.setText(context.getString(R.string.getsocial_comments));
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        countView.setVisibility(visibility);
        labelView.setVisibility(visibility);
    }

    public void setLikesCounter(int count, TextView countView, TextView labelView) {
        countView.setText(String.valueOf(count));
        labelView.setText(context.getString(R.string.getsocial_likes));
    }

    /** The like button says whether the user has liked the activity. */
    public void setLiked(boolean liked, AssetButton button) {
        button.setSelected(liked);
        button.setTitle(context.getString(liked ? R.string.getsocial_liked : R.string.getsocial_like));
        button.setTextColor(liked ? ThemeHolder.getInstance().colors().accent().text().value().getColor() : Color.DKGRAY);
    }

    /** A verified author's name carries the verified mark. */
    public void setVerified(boolean verified, TextView nameView) {
        nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, verified ? R.drawable.getsocial_verified : 0, 0);
    }

    public void setVisibleIf(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void styleAsButton(AssetButton button) {
        button.setTextColor(ThemeHolder.getInstance().colors().accent().text().value().getColor());
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    public void styleAsTitle(TextView view) {
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    public void styleAsBody(TextView view) {
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    public void styleAsCaption(TextView view) {
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }
}
