/*
 * Turns Android activity lifecycle callbacks into app-level open, foreground, activity-changed,
 * background and close events for one Listener. A count of started but not yet stopped activities
 * shows when the app enters or leaves the foreground. A flag set on pause suppresses those events
 * while an activity is recreated for a configuration change.
 */
package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ObsalioLifeCycleManager implements Application.ActivityLifecycleCallbacks {

    interface Listener {
        void onOpen();
        void onForeground();
        void onActivityChanged(Activity activity);
        void onBackground();
        void onClose();
    }

    /**
     * Taken from the last paused activity and cleared on resume. A rotation takes the counter from
     * 1 to 0 to 1, and this flag keeps that from firing onBackground or onForeground.
     */
    private boolean isChangingConfigurations = false;

    private int counter = 0;
    private Listener listener;

    public ObsalioLifeCycleManager(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The null savedInstanceState check skips activities restored from saved state, so onOpen
        // fires only for a fresh first activity.
        if (counter == 0 && !isChangingConfigurations && savedInstanceState == null)
            listener.onOpen();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (counter == 0 && !isChangingConfigurations)
            listener.onForeground();
        counter++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        listener.onActivityChanged(activity);
        isChangingConfigurations = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isChangingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        counter--;
        if (counter == 0 && !isChangingConfigurations)
            listener.onBackground();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Close is reported only when no activity is started and this one is finishing, not when
        // it is destroyed for recreation.
        if (counter == 0 && activity.isFinishing()) {
            listener.onClose();
        }
    }
}
