/*
 * Shows in-app messages as an overlay that is added to the current activity's content view, and
 * reports what the user does with them. show() builds an InAppMessageView and hands it the nested
 * UIHandler, which implements the view's visibility listener. On each shown, dismiss or open
 * callback the handler stores the view, posts ADD_VIEW or REMOVE_VIEW to the main looper, sends
 * tracking events when the message has an id, and broadcasts an intent inside the app. The handler
 * keeps the latest view and its pending time-to-live removal, which runs on a single background
 * scheduler that only posts a removal back to the main thread.
 */
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
class InAppMessageManager implements InAppMessageProvider {

    private final ActionPerformer actionPerformer;
    private final RequestSender requestSender;
    private final StateManager stateManager;
    private final ImageFetcher imageFetcher;
    private final UIHandler uiHandler;
    private final ScheduledExecutorService scheduler;
    private final Gson gson;

    @Inject
    InAppMessageManager(ActionPerformer actionPerformer, RequestSender requestSender, StateManager stateManager, ImageFetcher imageFetcher, @Named("gson") Gson gson) {
        this.actionPerformer = actionPerformer;
        this.requestSender = requestSender;
        this.stateManager = stateManager;
        this.imageFetcher = imageFetcher;
        // Bound to the main looper, so addView and removeView run on the UI thread no matter which
        // thread posts to the handler.
        this.uiHandler = new UIHandler(Looper.getMainLooper());
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.gson = gson;
    }

    @Override
    public void show(@NonNull Context context, @NonNull InAppMessage message) {

        Activity currentActivity = stateManager.getCurrentActivity();
        // With no foreground activity there is nothing to attach the view to, so the message is
        // dropped rather than queued.
        if (currentActivity == null) {
            return;
        }

        stateManager.removeInAppMessage();

        new InAppMessageView(context, message, imageFetcher, uiHandler, stateManager.getCurrentActivity()).inflate();

    }

    @Override
    public boolean isShown() {
        // The field stays null until some view has reported a callback, and that case counts as
        // not shown.
        if (uiHandler.getInAppMessageView() == null) {
            return false;
        }
        return uiHandler.getInAppMessageView().isShown();
    }

    /**
     * Plays three roles: the main-thread handler for attaching and detaching, the visibility
     * listener for the view, and the Callable the scheduler runs at expiry. All three act on the
     * single inAppMessageView field, which is why every callback stores its view before it posts a
     * message.
     */
    class UIHandler extends Handler implements InAppMessageView.OnVisibilityChangedListener, Callable<InAppMessageView> {

        /**
         * The view that the next ADD_VIEW or REMOVE_VIEW acts on. The posted message carries no
         * view, so this field is read at the moment the message is handled.
         */
        private InAppMessageView inAppMessageView;
        /**
         * The removal most recently scheduled, or null if no shown message has had a time to live.
         */
        private ScheduledFuture<InAppMessageView> removal;
        private static final int ADD_VIEW = 0;
        private static final int REMOVE_VIEW = 1;

        UIHandler(Looper looper) {
            super(looper);
        }

        InAppMessageView getInAppMessageView() {
            return inAppMessageView;
        }

        void setInAppMessageView(InAppMessageView inAppMessageView) {
            this.inAppMessageView = inAppMessageView;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_VIEW:
                    addView();
                    break;
                case REMOVE_VIEW:
                    removeView();
                default:
                    break;
            }
        }

        @Override
        public void onShown(final InAppMessageView inAppMessageView, final InAppMessage message) {

            setInAppMessageView(inAppMessageView);
            sendEmptyMessage(ADD_VIEW);

            // Removes the view again once the time to live (in seconds) has passed; a message
            // without one stays until it is closed. The earlier message's removal is cancelled,
            // as it would take down whatever view is current, this newer one.
            if (removal != null) {
                removal.cancel(false);
            }
            if (message.getTimeToLive() != null) {
                // For example, a time to live of 10 makes call() run 10 seconds later on the
                // scheduler thread.
                removal = scheduler.schedule(this, message.getTimeToLive(), TimeUnit.SECONDS);
            }

            // Messages without an id skip the state update and the tracking event, but they still
            // get the broadcast below.
            if (!TextUtils.isEmpty(message.getId())) {

                stateManager.updatePushIdAndPushInstanceId(message.getId(), message.getInstanceId());

                requestSender.sendRequestEvent(new EventPopupShown(message.getId(), message.getInstanceId()));
            }

            sendActionBroadcast(inAppMessageView.getContext(), "com.obsalio.inapp.intent.SHOWN", message);
        }

        @Override
        public void onDismiss(final InAppMessageView inAppMessageView, final InAppMessage message) {

            setInAppMessageView(inAppMessageView);
            sendEmptyMessage(REMOVE_VIEW);

            if (!TextUtils.isEmpty(message.getId())) {

                requestSender.sendRequestEvent(new EventPopupDismiss(message.getId(), message.getInstanceId()));
            }

            sendActionBroadcast(inAppMessageView.getContext(), "com.obsalio.inapp.intent.DISMISSED", message);
        }

        @Override
        public void onOpen(final InAppMessageView inAppMessageView, final InAppMessage message) {

            setInAppMessageView(inAppMessageView);
            sendEmptyMessage(REMOVE_VIEW);

            // The action runs with the view's context, before the tracking event and the
            // broadcast.
            actionPerformer.performAction(inAppMessageView.getContext(), message.getAction());
            if (!TextUtils.isEmpty(message.getId())) {

                // An open is reported as EventPushOpen with only the id, unlike shown and dismiss,
                // which also send the instance id.
                requestSender.sendRequestEvent(new EventPushOpen(message.getId()));
            }

            sendActionBroadcast(inAppMessageView.getContext(), "com.obsalio.inapp.intent.OPENED", message);
        }

        @Override
        public InAppMessageView call() throws Exception {

            // Runs on the scheduler thread, so it only posts REMOVE_VIEW and the detach itself
            // happens on the main looper. The view current at that moment becomes the result of
            // the future.
            sendEmptyMessage(REMOVE_VIEW);

            return this.inAppMessageView;
        }

        private void addView() {
            try {
                // Any failure, including a null current activity, is logged and swallowed, which
                // leaves the view unattached.
                View view = stateManager.getCurrentActivity().findViewById(android.R.id.content);
                if (view instanceof ViewGroup) {
                    // The activity is kept in the tag so that removeView detaches from the same
                    // content view even if the current activity has changed since.
                    inAppMessageView.setTag(stateManager.getCurrentActivity());
                    ((ViewGroup) view).addView(inAppMessageView, inAppMessageView.generateLayoutParams());
                }
            } catch (Exception ex) {
                Obsalio.logger().d("Add InAppMessageView failed.");
            }
        }

        private void removeView() {
            try {
                // A view that was never added has no tag, so the cast yields null and the
                // exception from findViewById is caught below.
                Activity activity = (Activity) inAppMessageView.getTag();
                View view = activity.findViewById(android.R.id.content);
                if (view instanceof ViewGroup) {

                    ((ViewGroup) view).removeView(inAppMessageView);
                }
            } catch (Exception ex) {
                Obsalio.logger().d("Remove InAppMessageView failed.");
            }
        }

        private void sendActionBroadcast(Context context, String action, InAppMessage message) {

            Bundle bundle = new Bundle();
            Intent intent = new Intent(action);
            // The whole message travels as JSON, serialized with the shared Gson, under this key.
            intent.putExtra("inappmsgkey", gson.toJson(message));
            intent.putExtras(bundle);
            // Setting the package limits delivery to receivers in this app.
            intent.setPackage(context.getPackageName());

            context.sendBroadcast(intent);
        }
    }
}
