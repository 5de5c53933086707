/*
 * Creates a SearchService by passing a Retrofit from its provider to the module's searchService
 * method. A null result throws NullPointerException.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc;

import com.fendetra.modacruzv3.data.request.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterWithHiModule_SearchServiceFactory implements Factory<SearchService> {
  private final RegisterWithHiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterWithHiModule_SearchServiceFactory(RegisterWithHiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    // The component does not wrap this factory in DoubleCheck, so each get() calls
    // module.searchService again.
    return Preconditions.checkNotNull(module.searchService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(RegisterWithHiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterWithHiModule_SearchServiceFactory(module, retrofitProvider);
  }
}
