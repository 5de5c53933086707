/*
 * Turns a Retrofit instance into a CheckoutService by calling the module's checkUserService method
 * each time get runs; the Retrofit is fetched from its provider at that moment, not when this
 * factory is built.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc;

import com.fendetra.modacruzv3.data.request.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UpdateCargoModule_CheckUserServiceFactory implements Factory<CheckoutService> {
  private final UpdateCargoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UpdateCargoModule_CheckUserServiceFactory(UpdateCargoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutService get() {
    // If the module returns null, the call fails here with a NullPointerException instead of
    // passing null to the caller.
    return Preconditions.checkNotNull(module.checkUserService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutService> create(UpdateCargoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UpdateCargoModule_CheckUserServiceFactory(module, retrofitProvider);
  }
}
