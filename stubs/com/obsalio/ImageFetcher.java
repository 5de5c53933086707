// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;

import java.util.List;

/** Downloads the pictures of pushes and in-app messages. */
interface ImageFetcher {
    void clearCache(String cacheKey);

    void fetchLargeIcon(String url, RequestListener<Bitmap> listener);

    void fetchBigPicture(String url, RequestListener<Bitmap> listener);

    void fetchInAppMessagePicture(String url, RequestListener<Bitmap> listener, int width, int height);

    void fetchSliderPictures(List<ObsalioCarouselObject> imageUrls, PushImageFetcher.AllCompletedListener listener);

    void fetchCarouselPictures(List<ObsalioCarouselObject> imageUrls, PushImageFetcher.AllCompletedListener listener);

    void fetchProductDiscoveryPictures(List<ObsalioCarouselObject> imageUrls, PushImageFetcher.AllCompletedListener listener);

    void fetch(String url, RequestListener<Bitmap> listener, int widthDp, int heightDp);
}
