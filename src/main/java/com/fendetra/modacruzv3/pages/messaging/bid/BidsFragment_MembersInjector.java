/*
 * Sets the view-model factory field on a BidsFragment. injectMembers pulls one BidViewModelFactory
 * from the stored provider and hands it to the static injectViewModelFactory, which
 * DaggerBidComponent also calls directly.
 */
package com.fendetra.modacruzv3.pages.messaging.bid;

import com.fendetra.modacruzv3.pages.messaging.bid.viewmodel.BidViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BidsFragment_MembersInjector implements MembersInjector<BidsFragment> {
  private final Provider<BidViewModelFactory> viewModelFactoryProvider;

  public BidsFragment_MembersInjector(Provider<BidViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BidsFragment> create(
      Provider<BidViewModelFactory> viewModelFactoryProvider) {
    return new BidsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BidsFragment instance) {
    // Each call asks the provider again, so whether several fragments share one factory depends on
    // how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects {@code viewModelFactory} into {@link BidsFragment#viewModelFactory}.
   */
  public static void injectViewModelFactory(BidsFragment instance,
      BidViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
