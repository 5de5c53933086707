/*
 * Builds the likers remote data object for the product detail page from a user service and a
 * product service. Both come from providers stored at construction and are handed to the module's
 * remoteLikersData method.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_RemoteLikersDataFactory implements Factory<LikersDataContract.Remote> {
  private final ProductDetailModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  public ProductDetailModule_RemoteLikersDataFactory(ProductDetailModule module,
      Provider<UserService> userServiceProvider,
      Provider<ProductService> productServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.productServiceProvider = productServiceProvider;
  }

  /**
   * Every call reads both providers again, user first, and calls remoteLikersData again, keeping
   * no result between calls. A null return is rejected by checkNotNull with a
   * NullPointerException.
   */
  @Override
  public LikersDataContract.Remote get() {  
    return Preconditions.checkNotNull(
        module.remoteLikersData(userServiceProvider.get(), productServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LikersDataContract.Remote> create(ProductDetailModule module, Provider<UserService> userServiceProvider, Provider<ProductService> productServiceProvider) {
    return new ProductDetailModule_RemoteLikersDataFactory(module, userServiceProvider, productServiceProvider);
  }
}
