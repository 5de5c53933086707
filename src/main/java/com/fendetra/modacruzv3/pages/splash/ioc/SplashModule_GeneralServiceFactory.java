/*
 * Supplies a GeneralService by passing the Retrofit instance from its provider to
 * SplashModule.generalService on each get.
 */
package com.fendetra.modacruzv3.pages.splash.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModule_GeneralServiceFactory implements Factory<GeneralService> {
  private final SplashModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SplashModule_GeneralServiceFactory(SplashModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    // Nothing is cached here, so each get builds a new service unless the factory is wrapped, as
    // the component does with DoubleCheck; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.generalService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static entry point used by the component; it only stores the references.
  public static Factory<GeneralService> create(SplashModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SplashModule_GeneralServiceFactory(module, retrofitProvider);
  }
}
