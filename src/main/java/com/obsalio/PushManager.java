/*
 * Routes the SDK's push traffic. Registration and per-source enable state live in StateManager,
 * and RequestSender reports each change to the server. Incoming message bundles become app-local
 * broadcasts, config refreshes, stored or shown in-app messages and popups, or posted
 * notifications. A notification is built in stages: createBasicNotificationAndCallApplyStyle
 * reserves an id and may wait for a large icon, applyStyleToNotificationAndNotifyManager picks a
 * style by code, and each style path ends in notifyManager, some only after image callbacks. The
 * open, dismiss and button handlers later store push ids, send an event, run an action and reset
 * notification state.
 */
package com.obsalio;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class PushManager {

    /**
     * Extra key that carries the sender id in both the register broadcast and the receive
     * broadcast.
     */
    static final String KEY_SENDER_ID = "key.sender.id";
    /**
     * Extra key for the token in the register broadcast sent by handleGcmToken.
     */
    static final String KEY_TOKEN = "key.token";
    static final String KEY_CLICKED_BUTTON_INDEX = "key.clicked.button.index";
    /**
     * Bundle key whose presence marks a message as a Obsalio push. Messages without it are still
     * rebroadcast, but never parsed.
     */
    static final String KEY_PUSH_DATA = "_nm";

    /**
     * Values passed as notificationType to enablePush and disablePush. isPushEnabled needs both
     * states true, so if either one is false it returns false.
     */
    static final int PUSH_STATE_SOURCE_SYSTEM = 0;
    static final int PUSH_STATE_SOURCE_APP = 1;

    /**
     * StateManager holds every persisted value read here: sender id, token, last shown push id,
     * stored in-app message and popup. Its reads and writes therefore drive the change checks and
     * the show-once check below.
     */
    private final StateManager stateManager;
    private final ActionPerformer actionPerformer;
    private final RequestSender requestSender;
    private final InAppMessageProvider inAppMessageProvider;
    private final CarouselBuilder carouselBuilder;
    private final ImageFetcher imageFetcher;
    private final NotificationHelper notificationHelper;

    @Inject
    PushManager(StateManager stateManager, ActionPerformer actionPerformer, RequestSender requestSender,
                InAppMessageProvider inAppMessageProvider, CarouselBuilder carouselBuilder,
                ImageFetcher imageFetcher, NotificationHelper notificationHelper) {
        this.stateManager = stateManager;
        this.actionPerformer = actionPerformer;
        this.requestSender = requestSender;
        this.inAppMessageProvider = inAppMessageProvider;
        this.carouselBuilder = carouselBuilder;
        this.imageFetcher = imageFetcher;
        this.notificationHelper = notificationHelper;
    }

    /**
     * Stores the sender id before registration starts, so a later handleGcmToken call for this
     * sender passes its sender-id check.
     */
    void registerPush(Context context, String senderId) {
        stateManager.putGcmSenderId(senderId);

        // Start push registration
        if (ObsalioUtils.isVersionOreo()) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(ObsalioGcmRegistrationJobService.newJobInfo(context,
                    ObsalioNotificationHelper.NOTIFICATION_ID.get()));
        } else {
            context.startService(ObsalioGcmRegistrationService.newIntent(context));
        }

        // Schedule the behavior alarm if it is not scheduled yet
        if (TextUtils.isEmpty(stateManager.getAlarmRequestCode())) {
            int requestCode = ObsalioBehaviorBroadcastReceiver.newAlarm(context);
            stateManager.putAlarmRequestCode(requestCode);
        }
    }

    /**
     * Only a real change reaches the server: enabling a source that is already on is a no-op, so
     * repeated calls send a single request.
     */
    void enablePush(int notificationType) {
        if (!stateManager.getNotificationState(notificationType)) {
            stateManager.putNotificationState(notificationType, true);
            requestSender.sendRequestPushEnable(notificationType);
        }
    }

    /**
     * Mirror of enablePush: disabling a source that is already off sends nothing.
     */
    void disablePush(int notificationType) {
        if (stateManager.getNotificationState(notificationType)) {
            stateManager.putNotificationState(notificationType, false);
            requestSender.sendRequestPushDisable(notificationType);
        }
    }

    /**
     * Example: system state true and app state false gives false.
     */
    boolean isPushEnabled() {
        return stateManager.getNotificationState(PUSH_STATE_SOURCE_SYSTEM) &&
                stateManager.getNotificationState(PUSH_STATE_SOURCE_APP);
    }

    /**
     * The new token is stored and sent to the server only when the sender matches the stored
     * sender id and the token differs from the stored one, so a repeated token sends nothing. The
     * broadcast below goes out every time, even for a mismatched sender.
     */
    void handleGcmToken(Context context, String senderId, String token) {
        String oldToken = stateManager.getGcmToken();

        if (TextUtils.equals(senderId, stateManager.getGcmSenderId()) && !TextUtils.equals(oldToken, token)) {
            Obsalio.logger().d("GCM registration succeeded.\n Token = " + token);
            stateManager.putGcmToken(token);
            requestSender.sendRequestPushRegister(token);
        }

        Bundle bundle = new Bundle();
        bundle.putString(KEY_SENDER_ID, senderId);
        bundle.putString(KEY_TOKEN, token);

        // setPackage limits delivery to this app's own receivers.
        Intent tokenIntent = new Intent("com.obsalio.push.intent.REGISTER");
        tokenIntent.putExtras(bundle);
        tokenIntent.setPackage(context.getPackageName());
        context.sendBroadcast(tokenIntent);
    }

    /**
     * Received GCM message will be handled here. Message can be a Obsalio push, a silent push, an in-app message,
     * or a message not related to Obsalio.
     */
    void handlePushMessage(Context context, String fromId, Bundle bundle) {
        // Bundles without the Obsalio key skip all parsing and are only rebroadcast, which leaves
        // them to other handlers in the app.
        if (bundle.containsKey(KEY_PUSH_DATA)) {

            // This method can return null.
            ObsalioPushObject obsalioPushObject = notificationHelper.createPushObjectFromBundle(bundle);
            // A bundle that carries the key but yields no push object is dropped, with no event
            // and no broadcast.
            if (obsalioPushObject == null) { return; }

            Obsalio.logger().json(bundle.getString(KEY_PUSH_DATA));

            // Skip the push if the last shown push had the same pushId
            if (obsalioPushObject.isShowOnce()) {
                // Only the single most recent show-once id is kept, so only back-to-back repeats
                // are caught: ids A, A skip the second A, but A, B, A shows A again.
                if (TextUtils.equals(stateManager.getLastShownPushId(), obsalioPushObject.getPushId())) {
                    return;
                }
                // The id is saved before the event and the display, so a push that fails later in
                // this method still counts as shown.
                stateManager.putLastShownPushId(obsalioPushObject.getPushId());
            }

            // Send received event
            if (obsalioPushObject.isDeliveryRequested()) {
                // The delivery event is sent before the type switch, so it also goes out for push
                // types the switch does not handle.
                requestSender.sendRequestEvent(new EventPushReceive(obsalioPushObject.getPushId()));
                Obsalio.logger().d("Send push received event.");
            }

            // Perform operations according to push type
            switch (obsalioPushObject.getPushType()) {
                // Only this case and the notification case rebroadcast the bundle; config, in-app
                // and popup pushes are handled internally only.
                case 6: { // Silent push, show nothing on user interface
                    sendPushReceivedBroadcast(context, fromId, bundle);
                    Obsalio.logger().d("Silent push received.");
                    break;
                }

                case 1:
                case 2: { // Notification pushes
                    // The broadcast that follows does not wait for the notification, which may
                    // still be loading images when the broadcast is sent.
                    stateManager.updatePushIdAndPushInstanceId(obsalioPushObject.getPushId(), obsalioPushObject.getPushInstanceId());
                    createBasicNotificationAndCallApplyStyle(context, bundle, obsalioPushObject);
                    sendPushReceivedBroadcast(context, fromId, bundle);
                    Obsalio.logger().d("Show push notification.");
                    break;
                }
                case 8: { // Config push
                    // Strictly less than: a push carrying the same or an older version triggers no
                    // fetch. Example: stored 3 and push 4 fetches; stored 4 and push 4 does not.
                    if (stateManager.getAppConfigVersion() < obsalioPushObject.getAppConfigVersion()) {
                        requestSender.sendRequestAppConfig();
                    }
                    Obsalio.logger().d("Config push received.");
                    break;
                }
                case 10: { // In-app message
                    InAppMessage inAppMessage = new InAppMessage(obsalioPushObject.getInAppMessageAction(),
                            obsalioPushObject.getPushId(),
                            obsalioPushObject.getPushInstanceId(),
                            obsalioPushObject.getPushAction(),
                            obsalioPushObject.getPopupExpirationTime());

                    // The message is stored before the visibility check, so one that cannot be
                    // shown now is kept. The isShown check stops a second message from being shown
                    // over one already on screen.
                    stateManager.putInAppMessage(inAppMessage);
                    if (stateManager.isAppOnForeground() && stateManager.isAllowUIPresentation() && !inAppMessageProvider.isShown()) {
                        inAppMessageProvider.show(context, inAppMessage);
                        Obsalio.logger().d("Present in-app message.");
                    } else {
                        Obsalio.logger().d("Store in-app message for future presentation.");
                    }
                    break;
                }
                case 3: { // Popup
                    Popup popup = new Popup(obsalioPushObject.getPushId(),
                            obsalioPushObject.getPushInstanceId(),
                            obsalioPushObject.getPushAction(),
                            obsalioPushObject.getPopupExpirationTime());

                    stateManager.putPopup(popup);
                    // canPopupOnHome alone is enough to show the popup; otherwise the app must be
                    // in the foreground and UI presentation must be allowed. The popup is shown by
                    // running the push action.
                    boolean showPopup = popup.canPopupOnHome() || (stateManager.isAppOnForeground() && stateManager.isAllowUIPresentation());

                    if (showPopup) {
                        actionPerformer.performAction(context, obsalioPushObject.getPushAction());
                        Obsalio.logger().d("Present popup.");
                    } else {
                        Obsalio.logger().d("Store popup for future presentation.");
                    }
                    break;
                }
            }

        } else {
            // Messages from other senders are passed through to the app unchanged, apart from the
            // added sender id.
            sendPushReceivedBroadcast(context, fromId, bundle);
        }
    }

    /**
     * Order: store the ids, send the open event, run the push action, then drop the cached images
     * for this push id. A null object is ignored.
     */
    void handlePushOpen(Context context, ObsalioPushObject obsalioPushObject) {
        if (obsalioPushObject == null) { return; }

        stateManager.updatePushIdAndPushInstanceId(obsalioPushObject.getPushId(), obsalioPushObject.getPushInstanceId());
        requestSender.sendRequestEvent(new EventPushOpen(obsalioPushObject.getPushId(), obsalioPushObject.getPushInstanceId()));
        actionPerformer.performAction(context, obsalioPushObject.getPushAction());
        imageFetcher.clearCache(obsalioPushObject.getPushId());
        Obsalio.logger().d("Send push opened event.");
    }

    void handleCarouselPushOpen(Context context, ObsalioPushObject obsalioPushObject, int notificationId, int index) {
        if (obsalioPushObject == null) { return; }

        // The tapped notification is cancelled, and ACTION_CLOSE_SYSTEM_DIALOGS collapses the
        // notification shade before the item's action opens anything.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }

        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        stateManager.updatePushIdAndPushInstanceId(obsalioPushObject.getPushId(), obsalioPushObject.getPushInstanceId());

        // index must be a valid position in the push style's carousel list, or List.get throws
        // IndexOutOfBoundsException. The open event carries the item's id along with the push ids.
        ObsalioCarouselObject carouselObject = obsalioPushObject.getPushStyle().getCarouselObjects().get(index);

        requestSender.sendRequestEvent(new EventPushOpen(obsalioPushObject.getPushId(), obsalioPushObject.getPushInstanceId(), carouselObject.getId()));
        actionPerformer.performAction(context, carouselObject.getAction());

        imageFetcher.clearCache(obsalioPushObject.getPushId());

        notificationHelper.setNotificationState(notificationId, false);
        Obsalio.logger().d("Send carousel push opened event.");
    }

    /**
     * A dismiss reports only the push id, without the instance id that open events send, and runs
     * no action.
     */
    void handlePushDismiss(ObsalioPushObject obsalioPushObject, int notificationId) {
        if (obsalioPushObject == null) { return; }

        requestSender.sendRequestEvent(new EventPushDismiss(obsalioPushObject.getPushId()));
        imageFetcher.clearCache(obsalioPushObject.getPushId());

        notificationHelper.setNotificationState(notificationId, false);
        Obsalio.logger().d("Send push dismissed event.");
    }

    /**
     * Same cancel-and-collapse sequence as handleCarouselPushOpen. The event carries the button's
     * id, and the button's action runs in place of the push action. interactiveAction must be
     * non-null.
     */
    void handlePushButtonClicked(Context context, ObsalioPushObject obsalioPushObject, ObsalioInteractiveAction interactiveAction, int notificationId) {
        if (obsalioPushObject == null) { return; }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }

        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        stateManager.updatePushIdAndPushInstanceId(obsalioPushObject.getPushId(), obsalioPushObject.getPushInstanceId());

        requestSender.sendRequestEvent(new EventPushOpen(obsalioPushObject.getPushId(), obsalioPushObject.getPushInstanceId(), interactiveAction.getId()));
        actionPerformer.performAction(context, interactiveAction.getAction());

        notificationHelper.setNotificationState(notificationId, false);
        Obsalio.logger().d("Send push opened event for action button click.");
    }

    /**
     * Unlike the handlers above there is no null check, so obsalioPushObject must be non-null.
     * Types other than 1 and 2 do nothing. builder.show() needs a context that can host a dialog,
     * such as an Activity.
     */
    @SuppressLint("SwitchIntDef")
    void handlePushObject(final Context context, ObsalioPushObject obsalioPushObject) {
        switch (obsalioPushObject.getPushType()) {
            case 1: {
                actionPerformer.performAction(context, obsalioPushObject.getPushAction());
                break;
            }
            case 2: { // Interactive push, shows its actions as dialog buttons
                final List<ObsalioInteractiveAction> interactiveActions = obsalioPushObject.getInteractiveActions();
                // With no buttons to show, the push's main action runs directly and no dialog
                // appears.
                if (interactiveActions == null || interactiveActions.isEmpty()) {
                    actionPerformer.performAction(context, obsalioPushObject.getPushAction());
                    return;
                }
                final ObsalioPushStyle obsalioPushStyle = obsalioPushObject.getPushStyle();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                if (!TextUtils.isEmpty(obsalioPushStyle.getContentTitle())) {
                    builder.setTitle(obsalioPushStyle.getContentTitle());
                }
                // The dialog body prefers the big content text and falls back to the content text.
                if (!TextUtils.isEmpty(obsalioPushStyle.getBigContentText())) {
                    builder.setMessage(obsalioPushStyle.getBigContentText());
                } else {
                    builder.setMessage(obsalioPushStyle.getContentText());
                }
                // The first action always becomes the positive button.
                final ObsalioInteractiveAction interactiveActionLeft = interactiveActions.get(0);
                builder.setPositiveButton(interactiveActionLeft.getActionTitle(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        actionPerformer.performAction(context, interactiveActionLeft.getAction());
                    }
                });
                // A second button is added only when there are exactly two actions; with three or
                // more, only the first is offered.
                if (interactiveActions.size() == 2) {
                    final ObsalioInteractiveAction interactiveActionRight = interactiveActions.get(1);
                    builder.setNegativeButton(interactiveActionRight.getActionTitle(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            actionPerformer.performAction(context, interactiveActionRight.getAction());
                        }
                    });
                }
                builder.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Copies the incoming bundle so that adding the sender id leaves the caller's bundle
     * unchanged. The token parameter receives fromId from handlePushMessage and is stored under
     * KEY_SENDER_ID.
     */
    private void sendPushReceivedBroadcast(Context context, String token, Bundle bundle) {
        Bundle intentBundle = new Bundle(bundle);
        intentBundle.putString(KEY_SENDER_ID, token);

        Intent pushIntent = new Intent("com.obsalio.push.intent.RECEIVE");
        pushIntent.putExtras(intentBundle);
        pushIntent.setPackage(context.getPackageName());
        context.sendBroadcast(pushIntent);
    }

    private void createBasicNotificationAndCallApplyStyle(final Context context, final Bundle dataBundle, final ObsalioPushObject obsalioPushObject) {
        final ObsalioPushStyle obsalioPushStyle = obsalioPushObject.getPushStyle();

        // With no style or empty content text, no id is reserved and nothing is posted, but
        // handlePushMessage still sends its received broadcast.
        if (obsalioPushStyle == null || TextUtils.isEmpty(obsalioPushStyle.getContentText())) {
            return;
        }

        // A new notification id is reserved here and kept in the builder's extras, so notifyManager
        // posts under this id even if another push has incremented the counter in between.
        final int notificationId = ObsalioNotificationHelper.NOTIFICATION_ID.incrementAndGet();
        final NotificationCompat.Builder builder = notificationHelper.createNotification(
                dataBundle, obsalioPushObject, notificationId);
        builder.getExtras().putInt(ObsalioNotificationHelper.KEY_NOTIFICATION_ID, notificationId);

        // With a large icon path, the rest of the build waits for the fetch. Success sets the icon
        // and failure continues without it, so a bad icon path never blocks the notification.
        // Returning false lets Glide go on with its default handling of the result.
        if (!TextUtils.isEmpty(obsalioPushStyle.getLargeIconPath())) {
            imageFetcher.fetchLargeIcon(obsalioPushStyle.getLargeIconPath(), new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    applyStyleToNotificationAndNotifyManager(dataBundle, context, obsalioPushObject, builder);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    builder.setLargeIcon(resource);
                    applyStyleToNotificationAndNotifyManager(dataBundle, context, obsalioPushObject, builder);
                    return false;
                }
            });
        } else {
            applyStyleToNotificationAndNotifyManager(dataBundle, context, obsalioPushObject, builder);
        }
    }

    private void applyStyleToNotificationAndNotifyManager(Bundle dataBundle, Context context,
                                                          ObsalioPushObject obsalioPushObject, NotificationCompat.Builder builder) {
        ObsalioPushStyle obsalioPushStyle = obsalioPushObject.getPushStyle();

        // Style codes 1 to 5 pick a specialised layout; any other value falls back to big text.
        switch (obsalioPushStyle.getPushStyle()) {
            case 1:
                applyStyleBigPicture(context, obsalioPushStyle, builder);
                break;
            case 2:
                applyStyleSlider(dataBundle, context, obsalioPushObject, builder);
                break;
            case 3:
                applyStyleCarousel(dataBundle, context, obsalioPushObject, builder);
                break;
            case 4:
                applyStyleProductDiscovery(dataBundle, context, obsalioPushObject, builder);
                break;
            case 5:
                applyStyleBanner(context, obsalioPushObject, builder);
                break;
            default:
                applyStyleBigText(context, obsalioPushStyle, builder);
                break;
        }
    }

    /**
     * Once every slider picture is fetched, the carousel builder gets the original bundle and the
     * builder. With an empty list nothing further happens, so this method posts nothing.
     */
    private void applyStyleSlider(final Bundle dataBundle, final Context context, final ObsalioPushObject obsalioPushObject, final NotificationCompat.Builder builder) {
        imageFetcher.fetchSliderPictures(obsalioPushObject.getPushStyle().getCarouselObjects(), new PushImageFetcher.AllCompletedListener() {
            @Override
            public void onCompleted() {
                if (obsalioPushObject.getPushStyle().getCarouselObjects().size() != 0) {
                    carouselBuilder.build(dataBundle, builder);
                }
            }
        });
    }

    /**
     * Same flow as applyStyleSlider, but with the carousel picture fetch.
     */
    private void applyStyleCarousel(final Bundle dataBundle, final Context context, final ObsalioPushObject obsalioPushObject, final NotificationCompat.Builder builder) {
        imageFetcher.fetchCarouselPictures(obsalioPushObject.getPushStyle().getCarouselObjects(), new PushImageFetcher.AllCompletedListener() {
            @Override
            public void onCompleted() {
                if (obsalioPushObject.getPushStyle().getCarouselObjects().size() != 0) {
                    carouselBuilder.build(dataBundle, builder);
                }
            }
        });
    }

    /**
     * Same flow as applyStyleSlider, but with the product discovery picture fetch.
     */
    private void applyStyleProductDiscovery(final Bundle dataBundle, final Context context, final ObsalioPushObject obsalioPushObject, final NotificationCompat.Builder builder) {
        imageFetcher.fetchProductDiscoveryPictures(obsalioPushObject.getPushStyle().getCarouselObjects(), new PushImageFetcher.AllCompletedListener() {
            @Override
            public void onCompleted() {
                if (obsalioPushObject.getPushStyle().getCarouselObjects().size() != 0) {
                    carouselBuilder.build(dataBundle, builder);
                }
            }
        });
    }

    private void applyStyleBanner(Context context, ObsalioPushObject obsalioPushObject, NotificationCompat.Builder builder) {
        // Each image or text is set only when its path or value is non-empty; the parts that are
        // skipped keep the layout's defaults.
        RemoteViews bannerView = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.obsalio_banner_notification_item);
        ObsalioPushStyle obsalioPushStyle = obsalioPushObject.getPushStyle();
        if (!TextUtils.isEmpty(obsalioPushStyle.getBackgroundImagePath())) {
            bannerView.setImageViewBitmap(R.id.ivBanner, GlideUtil.loadImageBitmap(context, obsalioPushStyle.getBackgroundImagePath()));
        }
        if (!TextUtils.isEmpty(obsalioPushStyle.getLeftBannerImagePath())) {
            bannerView.setImageViewBitmap(R.id.ivLeft, GlideUtil.loadImageBitmap(context, obsalioPushStyle.getLeftBannerImagePath()));
        }
        if (!TextUtils.isEmpty(obsalioPushStyle.getRightBannerImagePath())) {
            bannerView.setImageViewBitmap(R.id.ivRight, GlideUtil.loadImageBitmap(context, obsalioPushStyle.getRightBannerImagePath()));
        }
        if (!TextUtils.isEmpty(obsalioPushStyle.getMiddleBannerImagePath())) {
            bannerView.setImageViewBitmap(R.id.ivMiddle, GlideUtil.loadImageBitmap(context, obsalioPushStyle.getMiddleBannerImagePath()));
        }
        if (!TextUtils.isEmpty(obsalioPushStyle.getBannerText())) {
            bannerView.setTextViewText(R.id.tvBanner, obsalioPushStyle.getBannerText());
        }
        if (!TextUtils.isEmpty(obsalioPushStyle.getTextColor())) {
            // Color.parseColor throws IllegalArgumentException for input it cannot read, such as
            // "#12". The exception is caught so the layout's own text color stays.
            try {
                bannerView.setInt(R.id.tvBanner, "setTextColor", Color.parseColor(obsalioPushStyle.getTextColor()));
            } catch (IllegalArgumentException e) {
                Obsalio.logger().d("Banner text color cannot be parsed. Default color will be used.");
            }
        }
        // Zero means keep the layout's text size. TextView.setTextSize(float) reads the value in
        // sp.
        if (obsalioPushStyle.getTextFontSize() != 0) {
            bannerView.setFloat(R.id.tvBanner, "setTextSize", obsalioPushStyle.getTextFontSize());
        }
        builder.setCustomContentView(bannerView);
        // Posted at once, with no callback to wait for, unlike the picture-based styles.
        notifyManager(builder);
    }

    private void applyStyleBigPicture(final Context context, final ObsalioPushStyle obsalioPushStyle, final NotificationCompat.Builder builder) {
        final NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        // bigLargeIcon(null) hides the large icon while the picture is expanded. The summary falls
        // back to the content text only when there is no sub text.
        bigPictureStyle.bigLargeIcon(null);
        if (!TextUtils.isEmpty(obsalioPushStyle.getBigContentTitle())) {
            bigPictureStyle.setBigContentTitle(obsalioPushStyle.getBigContentTitle());
        }
        if (TextUtils.isEmpty(obsalioPushStyle.getSubText())) {
            bigPictureStyle.setSummaryText(obsalioPushStyle.getContentText());
        }
        imageFetcher.fetchBigPicture(obsalioPushStyle.getBigPicturePath(), new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // On failure the big text style is applied instead. It still posts under the
                // reserved id, because that id travels in the builder's extras.
                Obsalio.logger().d("Push image cannot be downloaded. Simple text push will be shown!");
                applyStyleBigText(context, obsalioPushStyle, builder);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                bigPictureStyle.bigPicture(resource);
                builder.setStyle(bigPictureStyle);
                notifyManager(builder);
                return false;
            }
        });
    }

    private void applyStyleBigText(final Context context, final ObsalioPushStyle obsalioPushStyle, final NotificationCompat.Builder builder) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        if (!TextUtils.isEmpty(obsalioPushStyle.getBigContentTitle())) {
            bigTextStyle.setBigContentTitle(obsalioPushStyle.getBigContentTitle());
        }
        if (!TextUtils.isEmpty(obsalioPushStyle.getBigContentText())) {
            // Prefers the big content text. The content-text fallback is non-empty when reached
            // through createBasicNotificationAndCallApplyStyle, whose guard rejects empty content
            // text.
            bigTextStyle.bigText(obsalioPushStyle.getBigContentText());
        } else {
            bigTextStyle.bigText(obsalioPushStyle.getContentText());
        }

        builder.setStyle(bigTextStyle);
        notifyManager(builder);
    }

    /**
     * Posts under the id reserved when the builder was created, kept in the builder's extras.
     */
    private void notifyManager(NotificationCompat.Builder builder) {
        // If the extras lack the id, the counter's current value is used instead, and that value
        // may already belong to a later push.
        int notificationId = builder.getExtras().getInt(ObsalioNotificationHelper.KEY_NOTIFICATION_ID, ObsalioNotificationHelper.NOTIFICATION_ID.get());
        notificationHelper.notifyNotification(notificationId, builder.build());
    }

}
