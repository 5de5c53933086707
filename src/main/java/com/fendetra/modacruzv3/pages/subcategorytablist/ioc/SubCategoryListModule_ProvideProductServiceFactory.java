/*
 * Builds the product service by passing a Retrofit instance to the module's provideProductService,
 * reading Retrofit afresh from its provider on each get(). The component wraps this factory in
 * DoubleCheck, so the service is made once per component and shared with the remote data source. A
 * null result from the module throws a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SubCategoryListModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final SubCategoryListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SubCategoryListModule_ProvideProductServiceFactory(SubCategoryListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    return Preconditions.checkNotNull(
        module.provideProductService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(SubCategoryListModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SubCategoryListModule_ProvideProductServiceFactory(module, retrofitProvider);
  }
}
