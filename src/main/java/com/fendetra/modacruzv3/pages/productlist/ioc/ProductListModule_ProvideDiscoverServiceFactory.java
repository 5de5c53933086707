/*
 * Supplies the DiscoverService by giving the module's provideDiscoverService method the Retrofit
 * instance read from the stored provider.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductListModule_ProvideDiscoverServiceFactory implements Factory<DiscoverService> {
  private final ProductListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductListModule_ProvideDiscoverServiceFactory(ProductListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The provider and the module are consulted on every get, so this class never reuses a service.
   * A null from the module makes checkNotNull throw a NullPointerException.
   */
  @Override
  public DiscoverService get() {  
    return Preconditions.checkNotNull(
        module.provideDiscoverService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverService> create(ProductListModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductListModule_ProvideDiscoverServiceFactory(module, retrofitProvider);
  }
}
