/*
 * Injects a SearchUserViewModelFactory into the viewModelFactory field of a SearchUserActivity,
 * using Dagger's MembersInjector contract. The injector holds only a provider. Each injectMembers
 * call pulls one value from that provider and passes it to the static setter, which callers can
 * also use directly with a factory they already have.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser;

import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.viewmodel.SearchUserViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserActivity_MembersInjector implements MembersInjector<SearchUserActivity> {
  private final Provider<SearchUserViewModelFactory> viewModelFactoryProvider;

  public SearchUserActivity_MembersInjector(
      Provider<SearchUserViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchUserActivity> create(
      Provider<SearchUserViewModelFactory> viewModelFactoryProvider) {
    return new SearchUserActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchUserActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so viewModelFactory must not be private and must
   * be visible within this package.
   */
  public static void injectViewModelFactory(SearchUserActivity instance,
      SearchUserViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
