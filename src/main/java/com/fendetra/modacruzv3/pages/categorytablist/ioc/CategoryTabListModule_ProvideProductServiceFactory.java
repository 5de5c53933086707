package com.fendetra.modacruzv3.pages.categorytablist.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Turns a Retrofit instance, fetched from its provider per get(), into a ProductService through
 * the module's provideProductService. The remote data factory consumes the result.
 */
public final class CategoryTabListModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final CategoryTabListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CategoryTabListModule_ProvideProductServiceFactory(CategoryTabListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    // If the module returns null for the service, NullPointerException is thrown with the message.
    // Without this check, null would reach remoteData.
    return Preconditions.checkNotNull(module.provideProductService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductService> create(CategoryTabListModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CategoryTabListModule_ProvideProductServiceFactory(module, retrofitProvider);
  }
}
