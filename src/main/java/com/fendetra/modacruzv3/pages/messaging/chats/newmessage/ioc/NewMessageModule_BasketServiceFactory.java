/*
 * Supplies a BasketService by passing the Retrofit instance from its provider to the module's
 * basketService method. A new call is made on every get(), because this class caches nothing.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import com.fendetra.modacruzv3.data.request.BasketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewMessageModule_BasketServiceFactory implements Factory<BasketService> {
  private final NewMessageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewMessageModule_BasketServiceFactory(NewMessageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BasketService get() {
    // A null result from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.basketService(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasketService> create(NewMessageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewMessageModule_BasketServiceFactory(module, retrofitProvider);
  }
}
