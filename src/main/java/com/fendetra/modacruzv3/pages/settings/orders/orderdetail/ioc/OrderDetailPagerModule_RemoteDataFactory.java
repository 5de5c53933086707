/*
 * Builds the remote order-detail data source from three network services, OrderService,
 * GeneralService and UserService, each drawn from a provider held since construction. On get() the
 * three are resolved in that order and passed to the module's remoteData method, which decides how
 * they combine. The factories in this package build OrderService and GeneralService from Retrofit.
 * The source of UserService is whatever provider the caller passes to create.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.data.request.OrderService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model.OrderDetailDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 *
 * A {@link Factory} for creating an instance of {@link OrderDetailDataContract.Remote}
 */
public final class OrderDetailPagerModule_RemoteDataFactory implements Factory<OrderDetailDataContract.Remote> {

  private final OrderDetailPagerModule module;
  private final Provider<OrderService> orderServiceProvider;
  private final Provider<GeneralService> generalServiceProvider;
  private final Provider<UserService> userServiceProvider;

  public OrderDetailPagerModule_RemoteDataFactory(OrderDetailPagerModule module,
                                                  Provider<OrderService> orderServiceProvider,
                                                  Provider<GeneralService> generalServiceProvider,
                                                  Provider<UserService> userServiceProvider) {
    this.module = module;
    this.orderServiceProvider = orderServiceProvider;
    this.generalServiceProvider = generalServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public OrderDetailDataContract.Remote get() {
    // If any service provider throws, remoteData is never called. A null Remote from the module
    // becomes a NullPointerException with the fixed message instead of being returned.
    return Preconditions.checkNotNull(module.remoteData(orderServiceProvider.get(),
            generalServiceProvider.get(), userServiceProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailDataContract.Remote> create(OrderDetailPagerModule module,
                                                               Provider<OrderService> orderServiceProvider,
                                                               Provider<GeneralService> generalServiceProvider,
                                                               Provider<UserService> userServiceProvider) {
    return new OrderDetailPagerModule_RemoteDataFactory(module, orderServiceProvider, generalServiceProvider, userServiceProvider);
  }
}
