// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The banner of an in-app message at the top of the screen: its picture, title and text; tapping
 * it opens the message's action, the close mark dismisses it.
 */
class InAppMessageView extends FrameLayout {

    interface OnVisibilityChangedListener {
        void onShown(InAppMessageView inAppMessageView, InAppMessage message);

        void onDismiss(InAppMessageView inAppMessageView, InAppMessage message);

        void onOpen(InAppMessageView inAppMessageView, InAppMessage message);
    }

    private static final int PICTURE_SIZE_DP = 48;

    private final InAppMessage message;
    private final ImageFetcher imageFetcher;
    private final OnVisibilityChangedListener listener;
    private final Activity activity;

    InAppMessageView(Context context, InAppMessage message, ImageFetcher imageFetcher,
                     OnVisibilityChangedListener listener, Activity activity) {
        super(activity);
        this.message = message;
        this.imageFetcher = imageFetcher;
        this.listener = listener;
        this.activity = activity;
    }

    /** Builds the banner and tells the listener that it is shown. */
    void inflate() {
        setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        row.setPadding(padding, padding, padding, padding);

        final ImageView picture = new ImageView(activity);
        row.addView(picture, new LinearLayout.LayoutParams(dp(PICTURE_SIZE_DP), dp(PICTURE_SIZE_DP)));
        picture.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(message.getPicturePath())) {
            imageFetcher.fetchInAppMessagePicture(message.getPicturePath(), new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    picture.post(new Runnable() {
                        @Override
                        public void run() {
                            picture.setImageBitmap(resource);
                            picture.setVisibility(View.VISIBLE);
                        }
                    });
                    return false;
                }
            }, PICTURE_SIZE_DP, PICTURE_SIZE_DP);
        }

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        TextView title = new TextView(activity);
        title.setText(message.getTitle());
        title.setTextColor(Color.BLACK);
        title.setVisibility(TextUtils.isEmpty(message.getTitle()) ? View.GONE : View.VISIBLE);
        TextView text = new TextView(activity);
        text.setText(message.getText());
        text.setTextColor(Color.DKGRAY);
        texts.addView(title);
        texts.addView(text);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView close = new TextView(activity);
        close.setText("Kapat");
        close.setTextColor(Color.DKGRAY);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDismiss(InAppMessageView.this, message);
            }
        });
        row.addView(close);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpen(InAppMessageView.this, message);
            }
        });
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listener.onShown(this, message);
    }

    /** Full width, at the top of the activity's content. */
    FrameLayout.LayoutParams generateLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
