/*
 * Produces an OrderDetailPagerViewModelFactory from a Repository and a CompositeDisposable, both
 * drawn from providers only when get() is called. The module method receives the two values and
 * returns the factory. This links whatever supplies the repository to the view-model layer without
 * this class knowing how either input is built.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc;

import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model.OrderDetailDataContract;
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.viewmodel.OrderDetailPagerViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating an instance of {@link OrderDetailPagerViewModelFactory}
 */
public final class OrderDetailPagerModule_OrderDetailPagerViewModelFactoryFactory implements Factory<OrderDetailPagerViewModelFactory> {

  private final OrderDetailPagerModule module;
  /**
   * Supplies the Repository that the module hands to the view-model factory; it is the factory's
   * only data input.
   */
  private final Provider<OrderDetailDataContract.Repository> orderDetailDataContractProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OrderDetailPagerModule_OrderDetailPagerViewModelFactoryFactory(OrderDetailPagerModule module,
                                                                        Provider<OrderDetailDataContract.Repository> orderDetailDataContractProvider,
                                                                        Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.orderDetailDataContractProvider = orderDetailDataContractProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OrderDetailPagerViewModelFactory get() {
    // The repository provider is called before the disposable provider, so any failure while
    // building the repository surfaces first. A null factory from the module throws a
    // NullPointerException with the fixed message.
    return Preconditions.checkNotNull(module.orderDetailPagerViewModelFactory(orderDetailDataContractProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailPagerViewModelFactory> create(OrderDetailPagerModule module,
                                                                 Provider<OrderDetailDataContract.Repository> orderDetailDataContractProvider,
                                                                 Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrderDetailPagerModule_OrderDetailPagerViewModelFactoryFactory(module, orderDetailDataContractProvider, compositeDisposableProvider);
  }
}
