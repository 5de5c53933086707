/*
 * Supplies a ProductService by passing the Retrofit instance from its provider to the module's
 * productService method. Every get() repeats the call, since this class holds no cached value.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewMessageModule_ProductServiceFactory implements Factory<ProductService> {
  private final NewMessageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewMessageModule_ProductServiceFactory(NewMessageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    // A null result from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.productService(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(NewMessageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewMessageModule_ProductServiceFactory(module, retrofitProvider);
  }
}
