/*
 * Supplies the dependency graph with a ProductService that the module's provideProductService
 * builds from a Retrofit taken from its provider on each get() call.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FilterCategoryListModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final FilterCategoryListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FilterCategoryListModule_ProvideProductServiceFactory(FilterCategoryListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    // The Retrofit is fetched here and not in the constructor, so nothing is resolved until a
    // ProductService is requested. A null from the module throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideProductService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(FilterCategoryListModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FilterCategoryListModule_ProvideProductServiceFactory(module, retrofitProvider);
  }
}
