/*
 * Supplies PushManager instances through Dagger's Factory interface. It keeps one provider per
 * constructor dependency, and get pulls each provider once and passes the results to the
 * constructor in the same order. create wraps a set of providers in a factory, and newInstance
 * builds a PushManager directly from objects that are already resolved.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<ActionPerformer> actionPerformerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  private final Provider<InAppMessageProvider> inAppMessageProvider;

  private final Provider<CarouselBuilder> carouselBuilderProvider;

  private final Provider<ImageFetcher> imageFetcherProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public PushManager_Factory(Provider<StateManager> stateManagerProvider,
      Provider<ActionPerformer> actionPerformerProvider,
      Provider<RequestSender> requestSenderProvider,
      Provider<InAppMessageProvider> inAppMessageProvider,
      Provider<CarouselBuilder> carouselBuilderProvider,
      Provider<ImageFetcher> imageFetcherProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.actionPerformerProvider = actionPerformerProvider;
    this.requestSenderProvider = requestSenderProvider;
    this.inAppMessageProvider = inAppMessageProvider;
    this.carouselBuilderProvider = carouselBuilderProvider;
    this.imageFetcherProvider = imageFetcherProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public PushManager get() {
    // No caching happens here: each get call asks every provider again and returns a new
    // PushManager.
    return new PushManager(
        stateManagerProvider.get(),
        actionPerformerProvider.get(),
        requestSenderProvider.get(),
        inAppMessageProvider.get(),
        carouselBuilderProvider.get(),
        imageFetcherProvider.get(),
        notificationHelperProvider.get());
  }

  /**
   * Only stores the providers; no provider is called until get runs.
   */
  public static PushManager_Factory create(Provider<StateManager> stateManagerProvider,
      Provider<ActionPerformer> actionPerformerProvider,
      Provider<RequestSender> requestSenderProvider,
      Provider<InAppMessageProvider> inAppMessageProvider,
      Provider<CarouselBuilder> carouselBuilderProvider,
      Provider<ImageFetcher> imageFetcherProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new PushManager_Factory(
        stateManagerProvider,
        actionPerformerProvider,
        requestSenderProvider,
        inAppMessageProvider,
        carouselBuilderProvider,
        imageFetcherProvider,
        notificationHelperProvider);
  }

  /**
   * The arguments are typed as Object and cast, so an argument of the wrong type fails with
   * ClassCastException; they must be passed in the constructor's order.
   */
  public static PushManager newInstance(Object stateManager, Object actionPerformer,
      Object requestSender, Object inAppMessageProvider, Object carouselBuilder,
      Object imageFetcher, Object notificationHelper) {
    return new PushManager(
        (StateManager) stateManager,
        (ActionPerformer) actionPerformer,
        (RequestSender) requestSender,
        (InAppMessageProvider) inAppMessageProvider,
        (CarouselBuilder) carouselBuilder,
        (ImageFetcher) imageFetcher,
        (NotificationHelper) notificationHelper);
  }
}
