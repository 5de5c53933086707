// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/** Loads push pictures with Glide, sizes given in dp. */
final class GlideUtil {

    private GlideUtil() {
    }

    /** Loads the picture and hands it (or the failure) to the listener. */
    static void downloadImageWithListener(Context context, String url, RequestListener<Bitmap> listener,
                                          int widthDp, int heightDp) {
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .listener(listener)
                .submit(toPixels(context, widthDp), toPixels(context, heightDp));
    }

    /** Loads the picture on the calling (background) thread; null when it can't be had. */
    static Bitmap loadImageBitmap(Context context, String url) {
        try {
            return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            Obsalio.logger().d("Image cannot be loaded: " + url);
            return null;
        }
    }

    static Bitmap loadImageBitmap(Context context, String url, int widthDp, int heightDp) {
        try {
            return Glide.with(context.getApplicationContext()).asBitmap().load(url)
                    .submit(toPixels(context, widthDp), toPixels(context, heightDp)).get();
        } catch (Exception e) {
            Obsalio.logger().d("Image cannot be loaded: " + url);
            return null;
        }
    }

    private static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
