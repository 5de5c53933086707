/*
 * Builds a SellOrderViewModelFactory by passing a Repository and a CompositeDisposable, each taken
 * from its provider, into the module's buyOrderViewModelFactory method. Nothing is cached here, so
 * every get() call asks both providers and the module again.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc;

import com.fendetra.modacruzv3.pages.settings.orders.sellorder.model.SellOrderDataContract;
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.viewmodel.SellOrderViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SellOrderModule_BuyOrderViewModelFactoryFactory implements Factory<SellOrderViewModelFactory> {
  private final SellOrderModule module;

  private final Provider<SellOrderDataContract.Repository> buyOrderDataContractProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SellOrderModule_BuyOrderViewModelFactoryFactory(SellOrderModule module,
      Provider<SellOrderDataContract.Repository> buyOrderDataContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.buyOrderDataContractProvider = buyOrderDataContractProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Both providers are read before the module method runs, repository first. If the module returns
   * null, Preconditions.checkNotNull throws a NullPointerException with the given message, so
   * callers never receive null.
   */
  @Override
  public SellOrderViewModelFactory get() {
    return Preconditions.checkNotNull(
        module.buyOrderViewModelFactory(buyOrderDataContractProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the module instance is kept and reused on every get().
   */
  public static Factory<SellOrderViewModelFactory> create(SellOrderModule module,
      Provider<SellOrderDataContract.Repository> buyOrderDataContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SellOrderModule_BuyOrderViewModelFactoryFactory(module, buyOrderDataContractProvider, compositeDisposableProvider);
  }
}
