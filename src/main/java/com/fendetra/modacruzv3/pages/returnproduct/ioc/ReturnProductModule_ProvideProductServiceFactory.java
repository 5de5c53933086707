/*
 * Creates the ProductService interface from a Retrofit instance through
 * ReturnProductModule.provideProductService. Each get() fetches Retrofit from its provider and
 * calls the module again, so this class holds no service object. A null from the module raises a
 * NullPointerException. The result is the ProductService argument that the remote-data factory
 * takes.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReturnProductModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final ReturnProductModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReturnProductModule_ProvideProductServiceFactory(ReturnProductModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    return Preconditions.checkNotNull(module.provideProductService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(ReturnProductModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReturnProductModule_ProvideProductServiceFactory(module, retrofitProvider);
  }
}
