/*
 * Creates the SearchService from a Retrofit instance. Each get obtains Retrofit from its provider,
 * hands it to SearchUserModule.service, and rejects a null result.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc;

import com.fendetra.modacruzv3.data.request.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchUserModule_ServiceFactory implements Factory<SearchService> {
  private final SearchUserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchUserModule_ServiceFactory(SearchUserModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    // Retrofit is requested only here, when a service is needed, not when the factory is
    // constructed. A failure building Retrofit therefore surfaces at get.
    return Preconditions.checkNotNull(module.service(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(SearchUserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SearchUserModule_ServiceFactory(module, retrofitProvider);
  }
}
