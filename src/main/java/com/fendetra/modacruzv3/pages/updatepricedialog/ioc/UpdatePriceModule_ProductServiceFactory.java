/*
 * Turns the Retrofit instance from the supplied provider into a ProductService through
 * module.productService. Every get repeats both the provider call and the module call. The
 * component wraps this factory in DoubleCheck, so that happens once per component, and a null
 * result throws NullPointerException.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UpdatePriceModule_ProductServiceFactory implements Factory<ProductService> {
  private final UpdatePriceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UpdatePriceModule_ProductServiceFactory(
      UpdatePriceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    return Preconditions.checkNotNull(
        module.productService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(
      UpdatePriceModule module, Provider<Retrofit> retrofitProvider) {
    return new UpdatePriceModule_ProductServiceFactory(module, retrofitProvider);
  }
}
