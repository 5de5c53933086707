/*
 * Loads images for pushes and in-app messages through GlideUtil, using a fixed width and height
 * for each image kind. List fetches download items strictly one after another. Items that fail are
 * dropped from the caller's list, and AllCompletedListener is signalled once the end of the list
 * is reached. @Singleton makes Dagger share one instance within its component.
 */
package com.obsalio;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class PushImageFetcher implements ImageFetcher {
    /**
     * Width and height pairs for each image kind. They go unchanged to
     * GlideUtil.downloadImageWithListener through fetch or fetchFull.
     */
    static final int LARGE_ICON_SIZE = 40;
    static final int BIG_PICTURE_WIDTH = 344;
    static final int BIG_PICTURE_HEIGHT = 192;
    static final int CAROUSEL_PICTURE_WIDTH = 206;
    static final int CAROUSEL_PICTURE_HEIGHT = 192;
    static final int PRODUCT_DISCOVERY_PICTURE_WIDTH = 172;
    static final int PRODUCT_DISCOVERY_PICTURE_HEIGHT = 256;

    private final Context context;

    @Inject
    PushImageFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void clearCache(String cacheKey) {
        // Glide requires clearMemory on the main thread, so it runs on the calling thread. Only
        // the disk clear is moved off it.
        Glide.get(context).clearMemory();

        // This method must be called on a background thread (not UI).
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... ignored) {
                Glide.get(context).clearDiskCache();
                return null;
            }
        }.execute();
    }

    @Override
    public void fetchLargeIcon(String url, RequestListener<Bitmap> listener) {
        fetch(
            url,
            listener,
            LARGE_ICON_SIZE,
            LARGE_ICON_SIZE
        );
    }

    @Override
    public void fetchBigPicture(String url, RequestListener<Bitmap> listener) {
        fetch(
            url,
            listener,
            BIG_PICTURE_WIDTH,
            BIG_PICTURE_HEIGHT
        );
    }

    @Override
    public void fetchInAppMessagePicture(String url, RequestListener<Bitmap> listener, int width, int height) {
        fetch(url, listener, width, height);
    }

    /**
     * The slider reuses the big-picture size. The carousel and product-discovery methods below
     * differ only in their size pair.
     */
    @Override
    public void fetchSliderPictures(List<ObsalioCarouselObject> imageUrls, final AllCompletedListener listener) {
        fetchFull(
            context,
            imageUrls,
            listener,
            BIG_PICTURE_WIDTH,
            BIG_PICTURE_HEIGHT,
            0
        );
    }

    @Override
    public void fetchCarouselPictures(List<ObsalioCarouselObject> imageUrls, AllCompletedListener listener) {
        fetchFull(
            context,
            imageUrls,
            listener,
            CAROUSEL_PICTURE_WIDTH,
            CAROUSEL_PICTURE_HEIGHT,
            0
        );
    }

    @Override
    public void fetchProductDiscoveryPictures(List<ObsalioCarouselObject> imageUrls, AllCompletedListener listener) {
        fetchFull(
            context,
            imageUrls,
            listener,
            PRODUCT_DISCOVERY_PICTURE_WIDTH,
            PRODUCT_DISCOVERY_PICTURE_HEIGHT,
            0
        );
    }

    /**
     * Single-image entry point used by the large-icon, big-picture and in-app helpers. Completion
     * and failure are reported only through the given listener.
     */
    @Override
    public void fetch(String url, final RequestListener<Bitmap> listener, int widthDp, int heightDp) {
        GlideUtil.downloadImageWithListener(
            context,
            url,
            listener,
            widthDp,
            heightDp
        );
    }

    /**
     * Recursive walk over the list that starts the next download only from the previous one's
     * callback, so at most one request from a call is in flight. Failed items are removed in
     * place, so the list must support remove. For example, with three items where the second
     * fails: index 0 loads and moves to 1, index 1 fails and is removed, index 1 is retried on the
     * former third item, which loads and moves to 2, and 2 >= size 2 fires onCompleted.
     */
    private void fetchFull(final Context context,
                           final List<ObsalioCarouselObject> imageObsalioCarouselObjects,
                           final AllCompletedListener listener,
                           final int width,
                           final int height,
                           final int index) {

        int nextIndex = index;

        // An empty list completes at once without any download.
        if (index >= imageObsalioCarouselObjects.size()) {
            listener.onCompleted();
        } else {
            final String url = imageObsalioCarouselObjects.get(index).getPicturePath();
            nextIndex++;

            final int position = index;
            final int nextPosition = nextIndex;

            GlideUtil.downloadImageWithListener(
                context,
                url,
                new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Removal shifts later items down one place, so the retry stays at the
                        // same position, not nextIndex.
                        imageObsalioCarouselObjects.remove(position);
                        fetchFull(context, imageObsalioCarouselObjects, listener, width, height, position);
                        // Returning false leaves Glide's own failure handling for the target in
                        // place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Success keeps the item and moves on to the next position.
                        fetchFull(context, imageObsalioCarouselObjects, listener, width, height, nextPosition);
                        return false;
                    }
                },
                width,
                height
            );
        }
    }

    /**
     * This method will change dp value to integer value of pixel according their display metrics.
     *
     * @param dpi           dp size of view
     * @return integer value of pixel;
     */
    private int getPixelValueOfDpi(int dpi) {
        return (int)
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpi,
                context.getResources().getDisplayMetrics()
            );
    }

    /**
     * Called once, after fetchFull has passed the last remaining item. By then the list holds only
     * images that loaded.
     */
    interface AllCompletedListener {
        void onCompleted();
    }
}
