/*
 * Copies a DiscoverWardrobeViewModelFactory into a NewDiscoverWardrobeFragment through Dagger's
 * MembersInjector contract. injectMembers pulls one factory from the held Provider and hands it to
 * the static injectViewModelFactory. That method writes the fragment's viewModelFactory field
 * directly, so the field must stay reachable from this package.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe;

import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.viewmodel.DiscoverWardrobeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDiscoverWardrobeFragment_MembersInjector implements MembersInjector<NewDiscoverWardrobeFragment> {
  private final Provider<DiscoverWardrobeViewModelFactory> viewModelFactoryProvider;

  public NewDiscoverWardrobeFragment_MembersInjector(
      Provider<DiscoverWardrobeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewDiscoverWardrobeFragment> create(
      Provider<DiscoverWardrobeViewModelFactory> viewModelFactoryProvider) {
    return new NewDiscoverWardrobeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewDiscoverWardrobeFragment instance) {
    // Each injection calls get() again, so whether two fragments share one factory depends on how
    // the supplied provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewDiscoverWardrobeFragment instance,
      DiscoverWardrobeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
