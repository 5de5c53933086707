/*
 * Sets the view model factory on a MessagingFragment, either through injectMembers, which asks the
 * provider for a value on each call, or through the static injectViewModelFactory for callers that
 * already hold a factory.
 */
package com.fendetra.modacruzv3.pages.messaging;

import com.fendetra.modacruzv3.pages.messaging.viewmodel.MessagingViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingFragment_MembersInjector
    implements MembersInjector<MessagingFragment> {
  /**
   * This provider is consulted once per injectMembers call, so whether fragments share a factory
   * depends on the provider passed in.
   */
  private final Provider<MessagingViewModelFactory> viewModelFactoryProvider;

  public MessagingFragment_MembersInjector(
      Provider<MessagingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MessagingFragment> create(
      Provider<MessagingViewModelFactory> viewModelFactoryProvider) {
    return new MessagingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MessagingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      MessagingFragment instance, MessagingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
