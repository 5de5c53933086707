/*
 * Fills the viewModelFactory field of an already-built SearchWardrobeFragment with a
 * PersonViewModelFactory taken from a provider. injectMembers fetches the value, and the static
 * injectViewModelFactory does the assignment.
 */
package com.fendetra.modacruzv3.pages.search.persons;

import com.fendetra.modacruzv3.pages.search.persons.viewmodel.PersonViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchWardrobeFragment_MembersInjector implements MembersInjector<SearchWardrobeFragment> {
  private final Provider<PersonViewModelFactory> viewModelFactoryProvider;

  public SearchWardrobeFragment_MembersInjector(
      Provider<PersonViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchWardrobeFragment> create(
      Provider<PersonViewModelFactory> viewModelFactoryProvider) {
    return new SearchWardrobeFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Calls the provider on each invocation, so the provider decides whether injecting twice hands
   * back the same factory.
   */
  @Override
  public void injectMembers(SearchWardrobeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. A null factory is
   * assigned without any check.
   */
  public static void injectViewModelFactory(SearchWardrobeFragment instance,
      PersonViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
