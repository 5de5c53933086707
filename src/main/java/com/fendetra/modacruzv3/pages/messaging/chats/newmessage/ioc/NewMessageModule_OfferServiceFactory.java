/*
 * Supplies an OfferService by passing the Retrofit instance from its provider to the module's
 * offerService method. Every get() repeats the call, since this class holds no cached value.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import com.fendetra.modacruzv3.data.request.OfferService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewMessageModule_OfferServiceFactory implements Factory<OfferService> {
  private final NewMessageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewMessageModule_OfferServiceFactory(NewMessageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OfferService get() {
    // A null result from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.offerService(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferService> create(NewMessageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewMessageModule_OfferServiceFactory(module, retrofitProvider);
  }
}
