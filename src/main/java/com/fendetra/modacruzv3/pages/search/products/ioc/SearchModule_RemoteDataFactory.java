/*
 * Wraps a SearchService in the remote search data source by calling SearchModule.remoteData. The
 * service in turn comes from SearchModule_ServiceFactory, which builds it from Retrofit.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc;

import com.fendetra.modacruzv3.data.request.SearchService;
import com.fendetra.modacruzv3.pages.search.products.model.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_RemoteDataFactory implements Factory<SearchContract.Remote> {
  private final SearchModule module;

  private final Provider<SearchService> serviceProvider;

  public SearchModule_RemoteDataFactory(SearchModule module,
      Provider<SearchService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchContract.Remote get() {
    // Every call fetches the service from the provider and calls the module again. A null result
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.remoteData(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.Remote> create(SearchModule module,
      Provider<SearchService> serviceProvider) {
    return new SearchModule_RemoteDataFactory(module, serviceProvider);
  }
}
