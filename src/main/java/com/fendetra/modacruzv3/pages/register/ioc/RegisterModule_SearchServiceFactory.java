/*
 * Builds a SearchService from the provided Retrofit instance through the register module's
 * searchService method, calling both again on every get(). It throws a NullPointerException with
 * the fixed message if the module returns null. The service is the third argument of the register
 * remote data.
 */
package com.fendetra.modacruzv3.pages.register.ioc;

import com.fendetra.modacruzv3.data.request.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterModule_SearchServiceFactory implements Factory<SearchService> {
  private final RegisterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterModule_SearchServiceFactory(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    return Preconditions.checkNotNull(module.searchService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterModule_SearchServiceFactory(module, retrofitProvider);
  }
}
