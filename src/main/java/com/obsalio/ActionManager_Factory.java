/*
 * Supplies ActionManager instances for dependency injection. Each get call resolves a StateManager
 * and an EventSender from the two stored providers and passes them to newInstance, which casts
 * them and calls the constructor, so every get builds a new ActionManager.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionManager_Factory implements Factory<ActionManager> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<EventSender> eventSenderProvider;

  public ActionManager_Factory(Provider<StateManager> stateManagerProvider,
      Provider<EventSender> eventSenderProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public ActionManager get() {
    return newInstance(stateManagerProvider.get(), eventSenderProvider.get());
  }

  public static ActionManager_Factory create(Provider<StateManager> stateManagerProvider,
      Provider<EventSender> eventSenderProvider) {
    return new ActionManager_Factory(stateManagerProvider, eventSenderProvider);
  }

  /**
   * The parameters are typed Object and cast, so passing any other type fails with
   * ClassCastException.
   */
  public static ActionManager newInstance(Object stateManager, Object eventSender) {
    return new ActionManager((StateManager) stateManager, (EventSender) eventSender);
  }
}
