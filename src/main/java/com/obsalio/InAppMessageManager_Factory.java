/*
 * Creates InAppMessageManager from five providers. get() resolves each provider and calls the
 * constructor, so it returns a new object on every call; the component wraps this factory in
 * DoubleCheck so that a single instance is shared.
 */
package com.obsalio;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppMessageManager_Factory implements Factory<InAppMessageManager> {
  private final Provider<ActionPerformer> actionPerformerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<ImageFetcher> imageFetcherProvider;

  private final Provider<Gson> gsonProvider;

  public InAppMessageManager_Factory(Provider<ActionPerformer> actionPerformerProvider,
      Provider<RequestSender> requestSenderProvider, Provider<StateManager> stateManagerProvider,
      Provider<ImageFetcher> imageFetcherProvider, Provider<Gson> gsonProvider) {
    this.actionPerformerProvider = actionPerformerProvider;
    this.requestSenderProvider = requestSenderProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.imageFetcherProvider = imageFetcherProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public InAppMessageManager get() {
    // Arguments follow the constructor order: ActionPerformer, RequestSender, StateManager,
    // ImageFetcher, then the named Gson.
    return new InAppMessageManager(actionPerformerProvider.get(), requestSenderProvider.get(), stateManagerProvider.get(), imageFetcherProvider.get(), gsonProvider.get());
  }

  public static InAppMessageManager_Factory create(
      Provider<ActionPerformer> actionPerformerProvider,
      Provider<RequestSender> requestSenderProvider, Provider<StateManager> stateManagerProvider,
      Provider<ImageFetcher> imageFetcherProvider, Provider<Gson> gsonProvider) {
    return new InAppMessageManager_Factory(actionPerformerProvider, requestSenderProvider, stateManagerProvider, imageFetcherProvider, gsonProvider);
  }

  /**
   * Takes the first four dependencies as Object and casts them, so an argument of the wrong type
   * fails here with ClassCastException rather than at compile time.
   */
  public static InAppMessageManager newInstance(Object actionPerformer,
      Object requestSender, Object stateManager, Object imageFetcher, Gson gson) {
    return new InAppMessageManager((ActionPerformer) actionPerformer, (RequestSender) requestSender, (StateManager) stateManager, (ImageFetcher) imageFetcher, gson);
  }
}
