/*
 * Builds the object graph the Obsalio services, receivers and web-view activities run on. The
 * Builder takes the module, the private constructor runs initialize() once, and initialize()
 * chains the providers so that later ones take earlier ones as inputs. Nothing is constructed
 * during initialize(); each object is created on its first get(), either from an accessor such as
 * pushManager() or from an inject(...) call that fills an Android component's fields. Several
 * types appear twice, as a concrete class and as an interface whose module factory receives the
 * concrete provider, and each consumer takes one form or the other. Every instance lives as long
 * as the component that created it.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the Obsalio object graph from one ObsalioDaggerModule. Every binding is wrapped in
 * DoubleCheck, so each type is built at most once per component instance and then shared by all
 * injections and accessors.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerObsalioDaggerComponent implements ObsalioDaggerComponent {
  // Concrete ActionManager, returned by actionManager(); the same provider is also handed to the
  // module's ActionPerformer factory.
  private Provider<ActionManager> actionManagerProvider;

  private Provider<ActionPerformer> provideActionPerformerProvider;

  private Provider<BehaviorManager> behaviorManagerProvider;

  private Provider<CarouselBuilder> provideCarouselBuilderProvider;

  private Provider<CarouselPushManager> carouselPushManagerProvider;

  private Provider<Context> provideContextProvider;

  // Separate Gson taken only by SQLitePersistenceAdapter, while StateManager, NetworkManager,
  // InAppMessageManager and ObsalioNotificationHelper all take provideGsonProvider; the two come
  // from different module methods, so a new consumer must pick the right one.
  private Provider<Gson> provideGsonForStorageProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<InAppMessageProvider> provideInAppMessageProvider;

  // NetworkRequester form of NetworkManager, whose module factory receives networkManagerProvider;
  // RequestSender depends on this interface, while networkManager() returns the concrete class.
  private Provider<NetworkRequester> provideNetworkManagerProvider;

  // Response listener that the module makes from the Obsalio provider; NetworkManager is its only
  // consumer in this graph.
  private Provider<NetworkManager.OnNetworkResponseListener>
      provideNetworkResponseListenerProvider;

  private Provider<PersistenceAdapter> providePersistenceAdapterProvider;

  // EventSender form of RequestSender, taken by ActionManager and LocationManager;
  // InAppMessageManager, PushManager, BehaviorManager and the three web-view activities take the
  // concrete requestSenderProvider instead.
  private Provider<EventSender> provideRequestSenderProvider;

  private Provider<Storage> provideStorageProvider;

  private Provider<NetworkAdapter> provideVolleyNetworkAdapterProvider;

  private Provider<ImageFetcher> providesImageFetcherProvider;

  private Provider<NotificationHelper> providesNotificationHelperProvider;

  private Provider<InAppMessageManager> inAppMessageManagerProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<Obsalio> obsalioProvider;

  private Provider<ObsalioNotificationHelper> obsalioNotificationHelperProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<PushImageFetcher> pushImageFetcherProvider;

  private Provider<PushManager> pushManagerProvider;

  private Provider<RequestSender> requestSenderProvider;

  private Provider<SQLitePersistenceAdapter> sQLitePersistenceAdapterProvider;

  private Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider;

  private Provider<StateManager> stateManagerProvider;

  private Provider<VolleyNetworkAdapter> volleyNetworkAdapterProvider;

  // Private, so a component can only come from Builder.build(), which has already checked that the
  // module is present.
  private DaggerObsalioDaggerComponent(ObsalioDaggerModule obsalioDaggerModuleParam) {

    initialize(obsalioDaggerModuleParam);

  }

  // Entry point: call obsalioDaggerModule(...) and then build() on the returned Builder.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: each factory receives the provider fields as they stand at that moment, so
  // every provider must be assigned above any line that passes it on. Moving a line above one of
  // its inputs would hand a factory null instead of a provider.
  private void initialize(final ObsalioDaggerModule obsalioDaggerModuleParam) {
    // Context is the root of the graph; the module supplies it, and nine of the providers below
    // take it.
    this.provideContextProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideContextFactory.create(obsalioDaggerModuleParam));
    // The concrete storage is passed to the module's Storage factory, and StateManager receives
    // the Storage form of it.
    this.sharedPreferencesStorageProvider = DoubleCheck.provider(SharedPreferencesStorage_Factory.create(provideContextProvider));
    this.provideStorageProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideStorageFactory.create(obsalioDaggerModuleParam, sharedPreferencesStorageProvider));
    this.provideGsonProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideGsonFactory.create(obsalioDaggerModuleParam));
    // StateManager needs storage and the general Gson, and most later providers take
    // stateManagerProvider, so it has to stay this high in the sequence.
    this.stateManagerProvider = DoubleCheck.provider(StateManager_Factory.create(provideContextProvider, provideStorageProvider, provideGsonProvider));
    this.provideGsonForStorageProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideGsonForStorageFactory.create(obsalioDaggerModuleParam));
    // Persistence uses the storage-specific Gson, not provideGsonProvider.
    this.sQLitePersistenceAdapterProvider = DoubleCheck.provider(SQLitePersistenceAdapter_Factory.create(provideContextProvider, provideGsonForStorageProvider));
    this.providePersistenceAdapterProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvidePersistenceAdapterFactory.create(obsalioDaggerModuleParam, sQLitePersistenceAdapterProvider));
    this.volleyNetworkAdapterProvider = DoubleCheck.provider(VolleyNetworkAdapter_Factory.create(provideContextProvider));
    this.provideVolleyNetworkAdapterProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideVolleyNetworkAdapterFactory.create(obsalioDaggerModuleParam, volleyNetworkAdapterProvider));
    // Obsalio needs only the Context. That lets the network response listener below depend on it
    // without creating a cycle through NetworkManager.
    this.obsalioProvider = DoubleCheck.provider(Obsalio_Factory.create(provideContextProvider));
    this.provideNetworkResponseListenerProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideNetworkResponseListenerFactory.create(obsalioDaggerModuleParam, obsalioProvider));
    // NetworkManager takes the PersistenceAdapter and NetworkAdapter interface forms rather than
    // the concrete SQLite and Volley providers, so it has to come after both module bindings.
    this.networkManagerProvider = DoubleCheck.provider(NetworkManager_Factory.create(providePersistenceAdapterProvider, provideVolleyNetworkAdapterProvider, stateManagerProvider, provideGsonProvider, provideNetworkResponseListenerProvider));
    this.provideNetworkManagerProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideNetworkManagerFactory.create(obsalioDaggerModuleParam, networkManagerProvider));
    this.requestSenderProvider = DoubleCheck.provider(RequestSender_Factory.create(stateManagerProvider, provideNetworkManagerProvider));
    this.provideRequestSenderProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideRequestSenderFactory.create(obsalioDaggerModuleParam, requestSenderProvider));
    this.actionManagerProvider = DoubleCheck.provider(ActionManager_Factory.create(stateManagerProvider, provideRequestSenderProvider));
    // ActionManager must be assigned above this line, because InAppMessageManager and PushManager
    // take the ActionPerformer form built here.
    this.provideActionPerformerProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideActionPerformerFactory.create(obsalioDaggerModuleParam, actionManagerProvider));
    this.pushImageFetcherProvider = DoubleCheck.provider(PushImageFetcher_Factory.create(provideContextProvider));
    this.providesImageFetcherProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvidesImageFetcherFactory.create(obsalioDaggerModuleParam, pushImageFetcherProvider));
    // Arguments follow InAppMessageManager's constructor order (ActionPerformer, RequestSender,
    // StateManager, ImageFetcher, Gson). Note that RequestSender is passed as the concrete class,
    // while the action performer and the image fetcher are passed as interfaces.
    this.inAppMessageManagerProvider = DoubleCheck.provider(InAppMessageManager_Factory.create(provideActionPerformerProvider, requestSenderProvider, stateManagerProvider, providesImageFetcherProvider, provideGsonProvider));
    this.provideInAppMessageProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideInAppMessageProviderFactory.create(obsalioDaggerModuleParam, inAppMessageManagerProvider));
    this.obsalioNotificationHelperProvider = DoubleCheck.provider(ObsalioNotificationHelper_Factory.create(provideContextProvider, stateManagerProvider, provideGsonProvider));
    this.providesNotificationHelperProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvidesNotificationHelperFactory.create(obsalioDaggerModuleParam, obsalioNotificationHelperProvider));
    // One memoized NotificationHelper reaches CarouselPushManager here, and also PushManager and
    // ObsalioPushBroadcastReceiver, so all three share a single instance.
    this.carouselPushManagerProvider = DoubleCheck.provider(CarouselPushManager_Factory.create(provideContextProvider, providesNotificationHelperProvider));
    this.provideCarouselBuilderProvider = DoubleCheck.provider(ObsalioDaggerModule_ProvideCarouselBuilderFactory.create(obsalioDaggerModuleParam, carouselPushManagerProvider));
    // PushManager has the most inputs, seven in all, and sits near the end because every provider
    // it names has to be assigned first.
    this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create(stateManagerProvider, provideActionPerformerProvider, requestSenderProvider, provideInAppMessageProvider, provideCarouselBuilderProvider, providesImageFetcherProvider, providesNotificationHelperProvider));
    // LocationManager takes the EventSender form, like ActionManager.
    this.locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create(provideContextProvider, stateManagerProvider, provideRequestSenderProvider));
    // BehaviorManager is needed only by behaviorManager() and by the behavior broadcast receiver,
    // so nothing else in the graph constructs it.
    this.behaviorManagerProvider = DoubleCheck.provider(BehaviorManager_Factory.create(stateManagerProvider, requestSenderProvider));
  }

  // Each inject(...) forwards to a private helper that sets the component's fields from the shared
  // providers, so an injected component sees the same instances as the accessors return.
  @Override
  public void inject(ObsalioFirebaseService obsalioFirebaseService) {
    injectObsalioFirebaseService(obsalioFirebaseService);
  }

  @Override
  public void inject(ObsalioGcmRegistrationService obsalioGcmRegistrationService) {
    injectObsalioGcmRegistrationService(obsalioGcmRegistrationService);
  }

  @Override
  public void inject(ObsalioGcmRegistrationJobService obsalioGcmRegistrationJobService) {
    injectObsalioGcmRegistrationJobService(obsalioGcmRegistrationJobService);
  }

  @Override
  public void inject(ObsalioGeofenceService obsalioGeofenceService) {
    injectObsalioGeofenceService(obsalioGeofenceService);
  }

  @Override
  public void inject(ObsalioGeofenceReceiver obsalioGeofenceReceiver) {
    injectObsalioGeofenceReceiver(obsalioGeofenceReceiver);
  }

  @Override
  public void inject(ObsalioPushBroadcastReceiver obsalioPushBroadcastReceiver) {
    injectObsalioPushBroadcastReceiver(obsalioPushBroadcastReceiver);
  }

  @Override
  public void inject(ObsalioInAppMessageBroadcastReceiver obsalioInAppMessageBroadcastReceiver) {
    // Nothing to inject into ObsalioInAppMessageBroadcastReceiver
  }

  @Override
  public void inject(ObsalioReceiverLocationMode obsalioReceiverLocationMode) {
    injectObsalioReceiverLocationMode(obsalioReceiverLocationMode);
  }

  @Override
  public void inject(ObsalioReceiverLocationProvider obsalioReceiverLocationProvider) {
    injectObsalioReceiverLocationProvider(obsalioReceiverLocationProvider);
  }

  @Override
  public void inject(ObsalioBootReceiver obsalioBootReceiver) {
    injectObsalioBootReceiver(obsalioBootReceiver);
  }

  @Override
  public void inject(ObsalioActivityWebView obsalioActivityWebView) {
    injectObsalioActivityWebView(obsalioActivityWebView);
  }

  @Override
  public void inject(ObsalioActivityWebViewPopup obsalioActivityWebViewPopup) {
    injectObsalioActivityWebViewPopup(obsalioActivityWebViewPopup);
  }

  @Override
  public void inject(ObsalioActivityWebViewFullScreen obsalioActivityWebViewFullScreen) {
    injectObsalioActivityWebViewFullScreen(obsalioActivityWebViewFullScreen);
  }

  @Override
  public void inject(ObsalioBehaviorBroadcastReceiver obsalioBehaviorBroadcastReceiver) {
    injectObsalioBehaviorBroadcastReceiver(obsalioBehaviorBroadcastReceiver);
  }

  // Each accessor returns the memoized instance and creates it on the first call, so repeated
  // calls return the same object.
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Obsalio obsalio() {
    return obsalioProvider.get();
  }

  @Override
  public StateManager stateManager() {
    return stateManagerProvider.get();
  }

  @Override
  public NetworkManager networkManager() {
    return networkManagerProvider.get();
  }

  // A second call to pushManager() returns the same PushManager as the first. Whatever inputs it
  // fetches come from the same memoized providers that the other consumers use.
  @Override
  public PushManager pushManager() {
    return pushManagerProvider.get();
  }

  @Override
  public RequestSender requestSender() {
    return requestSenderProvider.get();
  }

  @Override
  public ActionManager actionManager() {
    return actionManagerProvider.get();
  }

  @Override
  public LocationManager locationManager() {
    return locationManagerProvider.get();
  }

  @Override
  public InAppMessageManager inAppMessageManager() {
    return inAppMessageManagerProvider.get();
  }

  @Override
  public BehaviorManager behaviorManager() {
    return behaviorManagerProvider.get();
  }

  // The Firebase service receives the component-wide PushManager and StateManager, the same
  // objects the GCM registration services get.
  private ObsalioFirebaseService injectObsalioFirebaseService(ObsalioFirebaseService instance) {
    ObsalioFirebaseService_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    ObsalioFirebaseService_MembersInjector.injectStateManager(instance, stateManagerProvider.get());
    return instance;
  }

  private ObsalioGcmRegistrationService injectObsalioGcmRegistrationService(
      ObsalioGcmRegistrationService instance) {
    ObsalioGcmRegistrationService_MembersInjector.injectStateManager(instance, stateManagerProvider.get());
    ObsalioGcmRegistrationService_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    return instance;
  }

  private ObsalioGcmRegistrationJobService injectObsalioGcmRegistrationJobService(
      ObsalioGcmRegistrationJobService instance) {
    ObsalioGcmRegistrationJobService_MembersInjector.injectStateManager(instance, stateManagerProvider.get());
    ObsalioGcmRegistrationJobService_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    return instance;
  }

  // The geofence service, the geofence receiver, both location receivers and the boot receiver all
  // receive this same LocationManager.
  private ObsalioGeofenceService injectObsalioGeofenceService(ObsalioGeofenceService instance) {
    ObsalioGeofenceService_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  private ObsalioGeofenceReceiver injectObsalioGeofenceReceiver(
      ObsalioGeofenceReceiver instance) {
    ObsalioGeofenceReceiver_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  private ObsalioPushBroadcastReceiver injectObsalioPushBroadcastReceiver(
      ObsalioPushBroadcastReceiver instance) {
    // The receiver gets the CarouselBuilder and NotificationHelper interface forms rather than
    // CarouselPushManager or ObsalioNotificationHelper themselves.
    ObsalioPushBroadcastReceiver_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    ObsalioPushBroadcastReceiver_MembersInjector.injectCarouselBuilder(instance, provideCarouselBuilderProvider.get());
    ObsalioPushBroadcastReceiver_MembersInjector.injectNotificationHelper(instance, providesNotificationHelperProvider.get());
    return instance;
  }

  private ObsalioReceiverLocationMode injectObsalioReceiverLocationMode(
      ObsalioReceiverLocationMode instance) {
    ObsalioReceiverLocationMode_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  private ObsalioReceiverLocationProvider injectObsalioReceiverLocationProvider(
      ObsalioReceiverLocationProvider instance) {
    ObsalioReceiverLocationProvider_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  private ObsalioBootReceiver injectObsalioBootReceiver(ObsalioBootReceiver instance) {
    ObsalioBootReceiver_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  // All three web-view activities are injected the same way, with a StateManager and the concrete
  // RequestSender.
  private ObsalioActivityWebView injectObsalioActivityWebView(ObsalioActivityWebView instance) {
    ObsalioActivityWebView_MembersInjector.injectStateManager(instance, stateManagerProvider.get());
    ObsalioActivityWebView_MembersInjector.injectRequestSender(instance, requestSenderProvider.get());
    return instance;
  }

  private ObsalioActivityWebViewPopup injectObsalioActivityWebViewPopup(
      ObsalioActivityWebViewPopup instance) {
    ObsalioActivityWebViewPopup_MembersInjector.injectStateManager(instance, stateManagerProvider.get());
    ObsalioActivityWebViewPopup_MembersInjector.injectRequestSender(instance, requestSenderProvider.get());
    return instance;
  }

  private ObsalioActivityWebViewFullScreen injectObsalioActivityWebViewFullScreen(
      ObsalioActivityWebViewFullScreen instance) {
    ObsalioActivityWebViewFullScreen_MembersInjector.injectStateManager(instance, stateManagerProvider.get());
    ObsalioActivityWebViewFullScreen_MembersInjector.injectRequestSender(instance, requestSenderProvider.get());
    return instance;
  }

  private ObsalioBehaviorBroadcastReceiver injectObsalioBehaviorBroadcastReceiver(
      ObsalioBehaviorBroadcastReceiver instance) {
    ObsalioBehaviorBroadcastReceiver_MembersInjector.injectBehaviorManager(instance, behaviorManagerProvider.get());
    return instance;
  }

  // Holds the one module until build(). Calling build() again on the same Builder yields another
  // independent component with the same module.
  public static final class Builder {
    private ObsalioDaggerModule obsalioDaggerModule;

    private Builder() {
    }

    public Builder obsalioDaggerModule(ObsalioDaggerModule obsalioDaggerModule) {
      // Rejects null immediately, so build() only has to detect that this setter was never called.
      this.obsalioDaggerModule = Preconditions.checkNotNull(obsalioDaggerModule);
      return this;
    }

    /**
     * Fails if obsalioDaggerModule(...) was never called, because the module is the only source of
     * the Context and of the interface bindings.
     */
    public ObsalioDaggerComponent build() {
      Preconditions.checkBuilderRequirement(obsalioDaggerModule, ObsalioDaggerModule.class);
      // Every new component has its own memoized providers, so objects from two components are
      // never shared between them.
      return new DaggerObsalioDaggerComponent(obsalioDaggerModule);
    }
  }
}
