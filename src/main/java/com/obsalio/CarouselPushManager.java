/*
 * Renders expandable push notifications from a bundle in three picture layouts: a slider, a
 * two-item carousel and a product grid of up to six items. Each public build turns the bundle into
 * a push object through NotificationHelper, picks or records a NotificationCompat.Builder for the
 * notification id, and dispatches on the style number. The style methods read the current item
 * index from the bundle and fetch pictures through GlideUtil. They then fill a RemoteViews layout,
 * attach broadcast PendingIntents for next, previous, open and item taps, and post the result
 * under the same id. Each tap intent carries a copy of the bundle holding the item index it should
 * show, and getCarouselCurrentStartIndex wraps an out-of-range index whenever a bundle is read.
 */
package com.obsalio;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class CarouselPushManager implements CarouselBuilder {

    private final Context context;
    private final NotificationHelper notificationHelper;

    /**
     * Bundle key under which the index of the item to show is stored, both when rendering and in
     * every tap intent; a missing key reads as 0.
     */
    static String KEY_CAROUSEL_PUSH_START_INDEX = "key.carousel.start.index";
    /**
     * Lowest valid item index, and also the index that an index past the end wraps to.
     */
    static int CAROUSEL_PUSH_START_INDEX = 0;

    /**
     * Builders keyed by notification id. This map is filled only by build(Bundle, Builder), so
     * that later build(Bundle) calls for the same id reuse that builder instead of creating a new
     * one.
     */
    private final Map<Integer, NotificationCompat.Builder> notificationMap;

    @Inject
    public CarouselPushManager(Context context, NotificationHelper notificationHelper) {
        this.notificationHelper = notificationHelper;
        this.context = context;
        notificationMap = new LinkedHashMap<>();
    }

    /**
     * Renders from a bundle alone. A null push object stops here; a builder stored for the id is
     * reused, otherwise NotificationHelper creates one, and that new builder is not added to
     * notificationMap.
     */
    @Override
    public void build(Bundle bundle) {

        int notificationId = bundle.getInt("key.notification.id");

        ObsalioPushObject pushObject = null;
        NotificationCompat.Builder builder = null;

        pushObject = notificationHelper.createPushObjectFromBundle(bundle);
        if (pushObject == null) return;

        if (notificationMap.containsKey(notificationId)) {
            builder = notificationMap.get(notificationId);
            build(bundle, pushObject, builder);
        } else {
            builder = notificationHelper.createNotification(bundle,
                    pushObject,
                    notificationId);
            build(bundle, pushObject, builder);
        }
    }

    /**
     * Records the given builder for the bundle's notification id, replacing any earlier one, then
     * renders with it; nothing is recorded when no push object can be made.
     */
    @Override
    public void build(Bundle bundle, NotificationCompat.Builder oldBuilder) {

        ObsalioPushObject pushObject = null;

        int notificationId = bundle.getInt("key.notification.id");

        pushObject = notificationHelper.createPushObjectFromBundle(bundle);
        if (pushObject == null) return;

        notificationMap.put(notificationId, oldBuilder);
        build(bundle, pushObject, oldBuilder);
    }

    /**
     * Dispatches on the numeric style; any value other than 2, 3 or 4 matches no case, and nothing
     * is posted.
     */
    private void build(Bundle bundle, ObsalioPushObject pushObject, NotificationCompat.Builder builder) {
        // 2: slider, 3: carousel, 4: product discovery
        switch (pushObject.getPushStyle().getPushStyle()) {
            case 2:
                applySliderPushStyle(bundle, pushObject, builder);
                break;
            case 3:
                applyCarouselPushStyle(bundle, pushObject, builder);
                break;
            case 4:
                applyProductDiscoveryPushStyle(bundle, pushObject, builder);
                break;
        }
    }

    private void applySliderPushStyle(Bundle bundle,
                                      ObsalioPushObject pushObject,
                                      final NotificationCompat.Builder builder) {

        ObsalioPushStyle pushStyle = pushObject.getPushStyle();

        // Wrapped index: with three items, a stored 3 becomes 0 and a stored -1 becomes 2.
        int startIndex = getCarouselCurrentStartIndex(bundle, pushStyle);

        final int notificationId = bundle.getInt("key.notification.id");

        final ObsalioCarouselObject carouselObject =
                (ObsalioCarouselObject) pushStyle.getCarouselObjects().get(startIndex);

        final RemoteViews bigView = new RemoteViews(
                context.getApplicationContext().getPackageName(),
                R.layout.obsalio_slider_notification_item);

        int icon = ObsalioUtils.getSmallIconId(context, pushStyle.getSmallIconName());
        bigView.setImageViewResource(R.id.ivAppIcon, icon);

        if (!TextUtils.isEmpty(pushStyle.getContentTitle())) {
            bigView.setTextViewText(R.id.tvTitle, pushStyle.getContentTitle());
        } else {
            bigView.setTextViewText(R.id.tvTitle,
                    ObsalioUtils.getApplicationTitle(context));
        }

        bigView.setTextViewText(R.id.tvContent, pushStyle.getContentText());

        // Next, previous and open carry index+1, index-1 and index; with index 2 of three items
        // that is 3, 1 and 2, and the 3 is wrapped to 0 only when a bundle holding it is read
        // again. Each call also writes its index into bundle, so the order of these calls decides
        // what the bundle holds afterwards.
        int nextIndex = startIndex + 1;

        bigView.setOnClickPendingIntent(R.id.ivNext,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.NEXT", nextIndex));
        bigView.setOnClickPendingIntent(R.id.ivPrev,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.PREV", nextIndex - 2));
        bigView.setOnClickPendingIntent(R.id.ivImage,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.OPEN", nextIndex - 1));

        // The picture is fetched at 344 by 192, and the notification is posted only from
        // onResourceReady, so a failed load posts nothing for this step.
        GlideUtil.downloadImageWithListener(context,
                carouselObject.getPicturePath(),
                new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Bitmap> target,
                                                boolean isFirstResource) {
                        // Returning false leaves Glide's own failure handling in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource,
                                                   Object model,
                                                   Target<Bitmap> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {

                        bigView.setImageViewBitmap(R.id.ivImage, resource);

                        notifyManager(bigView, builder, notificationId);

                        return false;
                    }
                }, 344, 192);
    }

    @SuppressLint("StaticFieldLeak")
    private void applyCarouselPushStyle(Bundle bundle,
                                        final ObsalioPushObject pushObject,
                                        final NotificationCompat.Builder builder) {

        final ObsalioPushStyle pushStyle = pushObject.getPushStyle();

        // A one-element array, so that the anonymous AsyncTask below can change the index it
        // captures.
        final int[] startIndex = {getCarouselCurrentStartIndex(bundle, pushStyle)};

        final int notificationId = bundle.getInt("key.notification.id");

        final ObsalioCarouselObject currentCarouselObject =
                (ObsalioCarouselObject) pushStyle.getCarouselObjects().get(startIndex[0]);

        final RemoteViews bigView = new RemoteViews(context.getApplicationContext().getPackageName(),
                R.layout.obsalio_carousel_notification_item);

        // Unlike the slider, the next item wraps here with modulo: with three items, index 2 gives
        // next 0, and with one item the current item is also the next.
        int nextIndex = (startIndex[0] + 1) % pushStyle.getCarouselObjects().size();

        final int nextTempIndex = nextIndex;

        final ObsalioCarouselObject nextCarouselObject =
                (ObsalioCarouselObject) pushStyle.getCarouselObjects().get(nextIndex);

        // Both pictures are loaded at 206 by 192 off the main thread in doInBackground;
        // onPostExecute then fills the views on the main thread and posts the notification.
        new AsyncTask<Void, Void, ArrayList<Bitmap>>() {
            @Override
            protected ArrayList<Bitmap> doInBackground(Void... voids) {
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                Bitmap currentBitmap = GlideUtil.loadImageBitmap(context,
                        currentCarouselObject.getPicturePath(), 206, 192);
                Bitmap nextBitmap = GlideUtil.loadImageBitmap(context,
                        ((ObsalioCarouselObject) pushStyle.getCarouselObjects().get(nextTempIndex)).getPicturePath(),
                        206, 192);
                bitmaps.add(currentBitmap);
                bitmaps.add(nextBitmap);
                return bitmaps;
            }

            @Override
            protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
                super.onPostExecute(bitmaps);

                bigView.setImageViewBitmap(R.id.ivImageCurrent, bitmaps.get(0));
                // Titles and texts are set only when non-empty; otherwise the layout's own text
                // stays.
                if (!TextUtils.isEmpty(currentCarouselObject.getContextTitle()))
                    bigView.setTextViewText(R.id.tvTitleCurrent,
                            currentCarouselObject.getContextTitle());
                if (!TextUtils.isEmpty(currentCarouselObject.getContextText()))
                    bigView.setTextViewText(R.id.tvContentCurrent,
                            currentCarouselObject.getContextText());

                bigView.setImageViewBitmap(R.id.ivImageNext, bitmaps.get(1));
                if (!TextUtils.isEmpty(nextCarouselObject.getContextTitle()))
                    bigView.setTextViewText(R.id.tvTitleNext,
                            nextCarouselObject.getContextTitle());
                if (!TextUtils.isEmpty(nextCarouselObject.getContextText()))
                    bigView.setTextViewText(R.id.tvContentNext,
                            nextCarouselObject.getContextText());

                // The index is stepped by +1, -2, +1, so NEXT gets s+1, PREV gets s-1 and the
                // current picture opens s; for s = 1 that gives 2, 0 and 1. The final +1 must stay
                // after PREV, or OPEN would point one item back.
                startIndex[0] = startIndex[0] + 1;

                bigView.setOnClickPendingIntent(R.id.ivNext,
                        getCarouselActionPendingIntent(bundle,
                                "com.obsalio.push.intent.carousel.NEXT", startIndex[0]));

                startIndex[0] = startIndex[0] - 1 - 1;

                bigView.setOnClickPendingIntent(R.id.ivPrev,
                        getCarouselActionPendingIntent(bundle,
                                "com.obsalio.push.intent.carousel.PREV", startIndex[0]));

                startIndex[0] = startIndex[0] + 1;

                bigView.setOnClickPendingIntent(R.id.ivImageCurrent,
                        getCarouselActionPendingIntent(bundle,
                                "com.obsalio.push.intent.carousel.OPEN", startIndex[0]));
                // The next picture opens the modulo-wrapped index, for example 0 when the current
                // item is the last one.
                bigView.setOnClickPendingIntent(R.id.ivImageNext,
                        getCarouselActionPendingIntent(bundle,
                                "com.obsalio.push.intent.carousel.OPEN", nextTempIndex));

                notifyManager(bigView, builder, notificationId);
                // The list is emptied only after the views have taken the bitmaps and the
                // notification has been posted.
                bitmaps.clear();
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void applyProductDiscoveryPushStyle(Bundle bundle,
                                                final ObsalioPushObject pushObject,
                                                final NotificationCompat.Builder builder) {

        final ObsalioPushStyle pushStyle = pushObject.getPushStyle();

        final int startIndex = getCarouselCurrentStartIndex(bundle, pushStyle);

        final int notificationId = bundle.getInt("key.notification.id");

        final RemoteViews bigView = new RemoteViews(
                context.getApplicationContext().getPackageName(),
                R.layout.obsalio_product_discovery_notification_item);

        // Empties the thumbnail container before the thumbnails are added below.
        bigView.removeAllViews(R.id.glThumps);

        // Caps the grid at six thumbnails: nine items give 6 and four items give 4. Only the first
        // size items are loaded and shown.
        final int size = pushStyle.getCarouselObjects().size() >= 6
                ? 6 : pushStyle.getCarouselObjects().size();

        new AsyncTask<Void, Void, ArrayList<Bitmap>>() {
            @Override
            protected ArrayList<Bitmap> doInBackground(Void... voids) {
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                // Loads each thumbnail at 172 by 256 in list order, so bitmaps.get(i) matches item
                // i; a null bitmap keeps its slot.
                for (int i = 0; i < size; i++) {
                    Bitmap currentBitmap = GlideUtil.loadImageBitmap(context,
                            ((ObsalioCarouselObject) pushStyle.getCarouselObjects().get(i)).getPicturePath(),
                            172,
                            256);
                    bitmaps.add(currentBitmap);
                }
                return bitmaps;
            }

            @Override
            protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
                super.onPostExecute(bitmaps);

                for (int i = 0; i < size; i++) {

                    ObsalioCarouselObject carouselObject =
                            (ObsalioCarouselObject) pushStyle.getCarouselObjects().get(i);

                    // Only the item at startIndex fills the large image, texts, button and tap
                    // targets, and only its thumbnail is marked selected. If startIndex is not
                    // below size, no item matches and those views keep the layout's content.
                    if (i == startIndex) {
                        if (bitmaps.get(i) != null) {
                            bigView.setImageViewBitmap(R.id.ivImage, bitmaps.get(i));
                        }

                        if (!TextUtils.isEmpty(carouselObject.getContextTitle())) {
                            bigView.setTextViewText(R.id.tvTitle, carouselObject.getContextTitle());
                        }

                        if (!TextUtils.isEmpty(carouselObject.getContextText())) {
                            bigView.setTextViewText(R.id.tvContent, carouselObject.getContextText());
                        }

                        if (!TextUtils.isEmpty(carouselObject.getButtonText())) {
                            bigView.setTextViewText(R.id.tvBuy, carouselObject.getButtonText());
                        }

                        if (!TextUtils.isEmpty(carouselObject.getButtonBackgroundColor())) {
                            // Color.parseColor throws IllegalArgumentException on an invalid color
                            // string; the layout's background is then kept.
                            try {
                                bigView.setInt(R.id.tvBuy,
                                        "setBackgroundColor",
                                        Color.parseColor(carouselObject.getButtonBackgroundColor()));
                            } catch (IllegalArgumentException ignored) {
                            }
                        }

                        // The large image and the buy area both send OPEN with this item's index.
                        bigView.setOnClickPendingIntent(R.id.ivImage,
                                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.OPEN", i));
                        bigView.setOnClickPendingIntent(R.id.rlBuy,
                                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.OPEN", i));

                        bigView.addView(R.id.glThumps,
                                createProductDiscoveryThumpItem(bundle, bitmaps.get(i), i, true));

                    } else {
                        // Every other item only adds an unselected thumbnail.
                        bigView.addView(R.id.glThumps,
                                createProductDiscoveryThumpItem(bundle, bitmaps.get(i), i, false));
                    }

                }

                notifyManager(bigView, builder, notificationId);
                bitmaps.clear();
            }
        }.execute();
    }

    /**
     * Builds one grid thumbnail. The selected one gets grey corner backgrounds, and every
     * thumbnail sends ITEM with its own position when tapped.
     */
    private RemoteViews createProductDiscoveryThumpItem(Bundle bundle,
                                                        Bitmap bitmap,
                                                        int currentPosition,
                                                        boolean isSelected) {

        RemoteViews remoteViews =
                new RemoteViews(context.getPackageName(), R.layout.obsalio_product_discovery_notification_thump_item);

        if (isSelected) {
            remoteViews.setInt(R.id.flLeftCorner,
                    "setBackgroundColor",
                    Color.parseColor("#C1C1C1"));
            remoteViews.setInt(R.id.flRightCorner,
                    "setBackgroundColor",
                    Color.parseColor("#C1C1C1"));
        } else {
            remoteViews.setInt(R.id.flLeftCorner,
                    "setBackgroundColor",
                    android.R.color.transparent);
            remoteViews.setInt(R.id.flRightCorner,
                    "setBackgroundColor",
                    android.R.color.transparent);
        }

        // A null bitmap keeps the layout's default image.
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.ivItemImage, bitmap);
        }

        remoteViews.setOnClickPendingIntent(R.id.ivItemImage,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.ITEM", currentPosition));

        return remoteViews;
    }

    /**
     * Wraps the stored index by one step only: an index below 0 becomes the last index, and one at
     * or past the end becomes 0. For example, with four items -1 gives 3, 4 gives 0 and 2 stays 2.
     */
    private int getCarouselCurrentStartIndex(Bundle bundle, ObsalioPushStyle pushStyle) {

        int startIndex = bundle.getInt(KEY_CAROUSEL_PUSH_START_INDEX);

        if (startIndex < CAROUSEL_PUSH_START_INDEX) {
            startIndex = pushStyle.getCarouselObjects().size() - 1;
        } else if (startIndex >= pushStyle.getCarouselObjects().size()) {
            startIndex = CAROUSEL_PUSH_START_INDEX;
        }

        return startIndex;
    }

    private PendingIntent getCarouselActionPendingIntent(Bundle bundle, String action, int nextPushIndex) {

        Intent notifyActionIntent = new Intent(action);

        // Writes the index into the caller's bundle itself, so each later call sees the value
        // written by the previous one; putExtras then copies the bundle's entries into this
        // intent.
        bundle.putInt(KEY_CAROUSEL_PUSH_START_INDEX, nextPushIndex);

        notifyActionIntent.putExtras(bundle);

        // Limits the broadcast to receivers in this app's package.
        notifyActionIntent.setPackage(context.getPackageName());

        // A random request code keeps the PendingIntents of different buttons apart, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of another button's intent that has
        // the same action.
        return PendingIntent.getBroadcast(context,
                new Random().nextInt(),
                notifyActionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Posts under the same id, which replaces a notification already shown with that id; if one is
     * active, setOnlyAlertOnce keeps the update from sounding or vibrating again.
     */
    private void notifyManager(RemoteViews bigView, NotificationCompat.Builder builder, int notificationId) {
        if (notificationHelper.isNotificationActive(notificationId)) {
            builder.setOnlyAlertOnce(true);
        }
        Notification notification = builder.build();
        // The custom layout becomes the expanded view of the built notification.
        notification.bigContentView = bigView;
        notificationHelper.notifyNotification(notificationId, notification);
    }

}
