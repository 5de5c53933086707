/*
 * Produces a BasketService by calling CartModule.provideService with a Retrofit taken from its
 * provider. Each get asks the provider again and calls the module again, so repeated requests
 * yield whatever those return. A null BasketService ends in NullPointerException with the fixed
 * message.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import com.fendetra.modacruzv3.data.request.BasketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartModule_ProvideServiceFactory implements Factory<BasketService> {
  private final CartModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartModule_ProvideServiceFactory(CartModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public BasketService get() {
    return Preconditions.checkNotNull(
        module.provideService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasketService> create(
      CartModule module, Provider<Retrofit> retrofitProvider) {
    return new CartModule_ProvideServiceFactory(module, retrofitProvider);
  }
}
