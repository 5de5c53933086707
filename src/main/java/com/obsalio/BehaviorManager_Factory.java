/*
 * Supplies BehaviorManager instances for dependency injection. Each get call pulls a StateManager
 * and a RequestSender from the stored providers and hands them to newInstance, which casts both
 * and constructs a new BehaviorManager.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BehaviorManager_Factory implements Factory<BehaviorManager> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  public BehaviorManager_Factory(Provider<StateManager> stateManagerProvider,
      Provider<RequestSender> requestSenderProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.requestSenderProvider = requestSenderProvider;
  }

  @Override
  public BehaviorManager get() {
    return newInstance(stateManagerProvider.get(), requestSenderProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get is called on the returned factory.
   */
  public static BehaviorManager_Factory create(Provider<StateManager> stateManagerProvider,
      Provider<RequestSender> requestSenderProvider) {
    return new BehaviorManager_Factory(stateManagerProvider, requestSenderProvider);
  }

  public static BehaviorManager newInstance(Object stateManager,
      Object requestSender) {
    return new BehaviorManager((StateManager) stateManager, (RequestSender) requestSender);
  }
}
