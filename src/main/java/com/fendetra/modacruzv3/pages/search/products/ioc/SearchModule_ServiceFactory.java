/*
 * Gets the SearchService from SearchModule.service using a Retrofit instance from its provider.
 * This is the first step of the remote chain that ends in the repository.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc;

import com.fendetra.modacruzv3.data.request.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchModule_ServiceFactory implements Factory<SearchService> {
  private final SearchModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchModule_ServiceFactory(SearchModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    // A new Retrofit lookup and module call happen on every get(). A null service throws a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.service(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(SearchModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SearchModule_ServiceFactory(module, retrofitProvider);
  }
}
