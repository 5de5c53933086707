/*
 * Produces a SearchService on each get() by passing the Retrofit from the stored provider to
 * RegisterWithFBModule.searchService. This is the one service the component does not wrap in
 * DoubleCheck.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc;

import com.fendetra.modacruzv3.data.request.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterWithFBModule_SearchServiceFactory implements Factory<SearchService> {
  private final RegisterWithFBModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterWithFBModule_SearchServiceFactory(RegisterWithFBModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    // Each call builds through the module again, with no caching here. A null SearchService throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.searchService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(RegisterWithFBModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterWithFBModule_SearchServiceFactory(module, retrofitProvider);
  }
}
