/*
 * Assembles the product list's remote data source from five network services: product, discover,
 * user, account settings and offer. Each service comes from its own provider, stored at
 * construction alongside the module. On every get call, all five are handed to the module's
 * productListRemoteData method. No result is kept, so each get rebuilds the remote source from the
 * providers' current values.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.DiscoverService;
import com.fendetra.modacruzv3.data.request.OfferService;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.productlist.model.ProductListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductListModule_ProductListRemoteDataFactory implements Factory<ProductListContract.Remote> {
  private final ProductListModule module;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<DiscoverService> discoverServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  private final Provider<OfferService> offerServiceProvider;

  public ProductListModule_ProductListRemoteDataFactory(ProductListModule module,
      Provider<ProductService> productServiceProvider,
      Provider<DiscoverService> discoverServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider,
      Provider<OfferService> offerServiceProvider) {
    this.module = module;
    this.productServiceProvider = productServiceProvider;
    this.discoverServiceProvider = discoverServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
    this.offerServiceProvider = offerServiceProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are read in the order product,
   * discover, user, account settings, offer. If any provider throws, the later ones are not read
   * and the module is not called. A null result is rejected by checkNotNull with a
   * NullPointerException.
   */
  @Override
  public ProductListContract.Remote get() {  
    return Preconditions.checkNotNull(
        module.productListRemoteData(productServiceProvider.get(), discoverServiceProvider.get(), userServiceProvider.get(), accountSettingsServiceProvider.get(), offerServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListContract.Remote> create(ProductListModule module, Provider<ProductService> productServiceProvider, Provider<DiscoverService> discoverServiceProvider, Provider<UserService> userServiceProvider, Provider<AccountSettingsService> accountSettingsServiceProvider, Provider<OfferService> offerServiceProvider) {
    return new ProductListModule_ProductListRemoteDataFactory(module, productServiceProvider, discoverServiceProvider, userServiceProvider, accountSettingsServiceProvider, offerServiceProvider);
  }
}
