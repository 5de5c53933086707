/*
 * Declares the Dagger component built from ObsalioDaggerModule. Each inject method fills the
 * @Inject fields of one activity, receiver or service type. The no-argument methods expose shared
 * objects such as the Context, StateManager and the push, message, action, network, behavior and
 * location managers. Objects bound as @Singleton are created once per component instance, so
 * everything injected from one component shares them.
 */
package com.obsalio;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = ObsalioDaggerModule.class)
@Singleton
interface ObsalioDaggerComponent {
    void inject(ObsalioActivityWebView activityWebView);

    void inject(ObsalioActivityWebViewFullScreen activityWebViewFullScreen);

    void inject(ObsalioActivityWebViewPopup activityWebViewPopup);

    void inject(ObsalioPushBroadcastReceiver pushBroadcastReceiver);

    void inject(ObsalioInAppMessageBroadcastReceiver messageBroadcastReceiver);

    void inject(ObsalioGcmRegistrationService gcmRegistrationService);

    void inject(ObsalioGcmRegistrationJobService gcmRegistrationJobService);

    void inject(ObsalioGeofenceService obsalioGeofenceService);

    void inject(ObsalioGeofenceReceiver obsalioGeofenceReceiver);

    void inject(ObsalioFirebaseService obsalioFirebaseService);

    void inject(ObsalioReceiverLocationMode obsalioReceiverLocationMode);

    void inject(ObsalioReceiverLocationProvider obsalioReceiverLocationProvider);

    void inject(ObsalioBehaviorBroadcastReceiver obsalioBehaviorBroadcastReceiver);

    void inject(ObsalioBootReceiver obsalioBootReceiver);

    Obsalio obsalio();

    Context context();

    RequestSender requestSender();

    StateManager stateManager();

    PushManager pushManager();

    InAppMessageManager inAppMessageManager();

    ActionManager actionManager();

    NetworkManager networkManager();

    BehaviorManager behaviorManager();

    LocationManager locationManager();
}
