/*
 * Provides the SearchUserDataContract.Remote data source. On each get it asks the SearchService
 * provider for a service, passes it to SearchUserModule.remoteData, and returns the result only if
 * it is not null.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc;

import com.fendetra.modacruzv3.data.request.SearchService;
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model.SearchUserDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUserModule_RemoteDataFactory implements Factory<SearchUserDataContract.Remote> {
  private final SearchUserModule module;

  /**
   * The factory keeps this provider rather than a service instance, so whether repeated gets share
   * one SearchService is decided by the provider passed to the constructor or create.
   */
  private final Provider<SearchService> serviceProvider;

  public SearchUserModule_RemoteDataFactory(SearchUserModule module,
      Provider<SearchService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchUserDataContract.Remote get() {
    return Preconditions.checkNotNull(module.remoteData(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchUserDataContract.Remote> create(SearchUserModule module,
      Provider<SearchService> serviceProvider) {
    return new SearchUserModule_RemoteDataFactory(module, serviceProvider);
  }
}
