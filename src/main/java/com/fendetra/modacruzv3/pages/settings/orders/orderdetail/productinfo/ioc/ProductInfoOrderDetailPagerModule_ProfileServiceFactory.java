/*
 * Creates the ProfileService network interface from a Retrofit instance through the module's
 * profileService method; the remote data factory takes this type as its fourth input.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Method to provide Profile Service using Dagger
 */
public final class ProductInfoOrderDetailPagerModule_ProfileServiceFactory implements Factory<ProfileService> {
  private final ProductInfoOrderDetailPagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductInfoOrderDetailPagerModule_ProfileServiceFactory(ProductInfoOrderDetailPagerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // Retrofit is fetched and the module is called on every get; a null service stops here with
    // NullPointerException.
    return Preconditions.checkNotNull(module.profileService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(ProductInfoOrderDetailPagerModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductInfoOrderDetailPagerModule_ProfileServiceFactory(module, retrofitProvider);
  }
}
