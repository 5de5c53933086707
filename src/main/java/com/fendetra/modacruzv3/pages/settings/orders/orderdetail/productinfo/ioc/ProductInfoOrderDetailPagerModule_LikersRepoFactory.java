/*
 * Assembles a LikersDataContract.Repository for Dagger from three dependencies: a likers remote
 * source, a Scheduler and a CompositeDisposable. Each get pulls one value from every provider,
 * passes them to the module's likersRepo in that fixed order, and refuses a null result.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Method to provide LikersRepository using Dagger
 */
public final class ProductInfoOrderDetailPagerModule_LikersRepoFactory implements Factory<LikersDataContract.Repository> {
  private final ProductInfoOrderDetailPagerModule module;

  private final Provider<LikersDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Whether this repository shares its CompositeDisposable with other objects in the graph depends
   * on how this provider is bound, not on this class.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProductInfoOrderDetailPagerModule_LikersRepoFactory(ProductInfoOrderDetailPagerModule module, Provider<LikersDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LikersDataContract.Repository get() {
    // The arguments follow likersRepo's parameter order: remote, scheduler, disposable. The
    // providers are read left to right, so a failing scheduler provider throws after the remote
    // has already been obtained. A null repository raises NullPointerException.
    return Preconditions.checkNotNull(module.likersRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LikersDataContract.Repository> create(ProductInfoOrderDetailPagerModule module, Provider<LikersDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProductInfoOrderDetailPagerModule_LikersRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
