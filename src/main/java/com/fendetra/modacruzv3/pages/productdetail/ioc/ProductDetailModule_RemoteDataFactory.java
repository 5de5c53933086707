/*
 * Supplies the product detail page's remote data object by passing a user, a product and an offer
 * service to the module's remoteData method. The module and the three service providers are fixed
 * at construction. Each get call then pulls a value from every provider and asks the module again,
 * and this class keeps no result between calls.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.data.request.OfferService;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_RemoteDataFactory implements Factory<ProductDetailDataContract.Remote> {
  private final ProductDetailModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<OfferService> offerServiceProvider;

  public ProductDetailModule_RemoteDataFactory(ProductDetailModule module,
      Provider<UserService> userServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<OfferService> offerServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.offerServiceProvider = offerServiceProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are read in the order user, product,
   * offer. If remoteData returns null, checkNotNull throws a NullPointerException with the quoted
   * message instead of handing null to the caller.
   */
  @Override
  public ProductDetailDataContract.Remote get() {  
    return Preconditions.checkNotNull(
        module.remoteData(userServiceProvider.get(), productServiceProvider.get(), offerServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDetailDataContract.Remote> create(ProductDetailModule module, Provider<UserService> userServiceProvider, Provider<ProductService> productServiceProvider, Provider<OfferService> offerServiceProvider) {
    return new ProductDetailModule_RemoteDataFactory(module, userServiceProvider, productServiceProvider, offerServiceProvider);
  }
}
