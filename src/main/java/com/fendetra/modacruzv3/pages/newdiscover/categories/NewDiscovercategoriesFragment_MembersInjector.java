/*
 * Sets the view-model factory field on an existing NewDiscovercategoriesFragment for Dagger
 * members injection. injectMembers pulls a value from the stored provider and passes it to the
 * static setter. Other injection code can also call that setter directly with a factory it already
 * holds.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories;

import com.fendetra.modacruzv3.pages.newdiscover.categories.viewmodel.DiscoverCategoriesViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDiscovercategoriesFragment_MembersInjector implements MembersInjector<NewDiscovercategoriesFragment> {
  private final Provider<DiscoverCategoriesViewModelFactory> viewModelFactoryProvider;

  public NewDiscovercategoriesFragment_MembersInjector(
      Provider<DiscoverCategoriesViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewDiscovercategoriesFragment> create(
      Provider<DiscoverCategoriesViewModelFactory> viewModelFactoryProvider) {
    return new NewDiscovercategoriesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewDiscovercategoriesFragment instance) {
    // The provider is asked again on every injectMembers call, so a second injection may assign a
    // different factory object depending on how the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewDiscovercategoriesFragment instance,
      DiscoverCategoriesViewModelFactory viewModelFactory) {
    // This is a plain field write, so the fragment's viewModelFactory field must be visible to
    // this package and not private.
    instance.viewModelFactory = viewModelFactory;
  }
}
