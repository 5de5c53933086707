/*
 * Assembles the order-detail Repository from a local source, a remote source, a Scheduler and a
 * CompositeDisposable, each obtained from its own provider. The providers are held until get()
 * runs. They are then resolved in that order and passed together to the module's orderDetailRepo
 * method, which alone decides how the repository uses them.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model.OrderDetailDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating an instance of {@link OrderDetailDataContract.Repository}
 */
public final class OrderDetailPagerModule_OrderDetailRepoFactory implements Factory<OrderDetailDataContract.Repository> {
  private final OrderDetailPagerModule module;
  private final Provider<OrderDetailDataContract.Local> localProvider;
  private final Provider<OrderDetailDataContract.Remote> remoteProvider;
  private final Provider<Scheduler> schedulerProvider;
  /**
   * A CompositeDisposable is passed to the repository as well as to the view-model factory.
   * Whether the two receive the same one depends on how the component scopes this binding.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OrderDetailPagerModule_OrderDetailRepoFactory(OrderDetailPagerModule module,
                                                       Provider<OrderDetailDataContract.Local> localProvider,
                                                       Provider<OrderDetailDataContract.Remote> remoteProvider,
                                                       Provider<Scheduler> schedulerProvider,
                                                       Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OrderDetailDataContract.Repository get() {
    // The providers are called left to right, local, remote, scheduler, disposable, before
    // orderDetailRepo is invoked. An exception from any of them aborts the whole call, and a null
    // repository from the module throws a NullPointerException.
    return Preconditions.checkNotNull(module.orderDetailRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailDataContract.Repository> create(OrderDetailPagerModule module,
                                                                   Provider<OrderDetailDataContract.Local> localProvider,
                                                                   Provider<OrderDetailDataContract.Remote> remoteProvider,
                                                                   Provider<Scheduler> schedulerProvider,
                                                                   Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrderDetailPagerModule_OrderDetailRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
