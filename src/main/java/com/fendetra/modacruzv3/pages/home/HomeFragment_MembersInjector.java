/*
 * Sets the view-model factory field on a HomeFragment, following Dagger's MembersInjector
 * contract. injectMembers asks the provider for a factory on each call and hands it to the static
 * setter. Other injection code can also call that setter directly with a factory it already holds.
 */
package com.fendetra.modacruzv3.pages.home;

import com.fendetra.modacruzv3.pages.home.viewmodel.HomeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeViewModelFactory> viewModelFactoryProvider;

  public HomeFragment_MembersInjector(Provider<HomeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeViewModelFactory> viewModelFactoryProvider) {
    return new HomeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      HomeFragment instance, HomeViewModelFactory viewModelFactory) {
    // The field is written directly, so it has to stay visible to this package; a null argument is
    // stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
