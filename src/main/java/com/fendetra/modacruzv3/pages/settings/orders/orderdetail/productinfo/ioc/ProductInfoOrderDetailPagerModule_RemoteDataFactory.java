/*
 * Combines four network services into the remote data source of the order detail product info
 * contract. Each get reads OrderService, GeneralService, UserService and ProfileService from their
 * providers, passes them to the module's remoteData in that order, and rejects null. OrderService,
 * GeneralService and ProfileService come from factories in this package that build them from
 * Retrofit.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.data.request.OrderService;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model.ProductInfoOrderDetailDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Method to provide RemoteData using Dagger
 */
public final class ProductInfoOrderDetailPagerModule_RemoteDataFactory implements Factory<ProductInfoOrderDetailDataContract.Remote> {
  private final ProductInfoOrderDetailPagerModule module;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<GeneralService> generalServiceProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Supplies the ProfileService, which is passed last to remoteData.
   */
  private final Provider<ProfileService> userProfileServiceProvider;

  public ProductInfoOrderDetailPagerModule_RemoteDataFactory(ProductInfoOrderDetailPagerModule module, Provider<OrderService> orderServiceProvider, Provider<GeneralService> generalServiceProvider, Provider<UserService> userServiceProvider, Provider<ProfileService> userProfileServiceProvider) {
    this.module = module;
    this.orderServiceProvider = orderServiceProvider;
    this.generalServiceProvider = generalServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
  }

  @Override
  public ProductInfoOrderDetailDataContract.Remote get() {
    // Each of the four providers is read once per call, left to right, so an exception in a later
    // provider discards services already obtained. The Remote returned feeds the order detail
    // repository factory as its remote source, and a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.remoteData(orderServiceProvider.get(), generalServiceProvider.get(), userServiceProvider.get(), userProfileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductInfoOrderDetailDataContract.Remote> create(ProductInfoOrderDetailPagerModule module, Provider<OrderService> orderServiceProvider, Provider<GeneralService> generalServiceProvider, Provider<UserService> userServiceProvider, Provider<ProfileService> userProfileServiceProvider) {
    return new ProductInfoOrderDetailPagerModule_RemoteDataFactory(module, orderServiceProvider, generalServiceProvider, userServiceProvider, userProfileServiceProvider);
  }
}
