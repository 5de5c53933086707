/*
 * Supplies a BuyOrderViewModelFactory by passing a repository and a CompositeDisposable, each read
 * from its provider, to the module's buyOrderViewModelFactory method. Nothing is cached here:
 * every get() reads both providers again and asks the module for a new result, unless the caller
 * wraps this factory in a caching provider.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc;

import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderDataContract;
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.viewmodel.BuyOrderViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BuyOrderModule_BuyOrderViewModelFactoryFactory implements Factory<BuyOrderViewModelFactory> {
  private final BuyOrderModule module;

  private final Provider<BuyOrderDataContract.Repository> buyOrderDataContractProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BuyOrderModule_BuyOrderViewModelFactoryFactory(BuyOrderModule module,
      Provider<BuyOrderDataContract.Repository> buyOrderDataContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.buyOrderDataContractProvider = buyOrderDataContractProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BuyOrderViewModelFactory get() {
    // The repository provider is read before the disposable provider; if the module returns null,
    // checkNotNull throws NullPointerException carrying the given message.
    return Preconditions.checkNotNull(module.buyOrderViewModelFactory(buyOrderDataContractProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyOrderViewModelFactory> create(BuyOrderModule module,
      Provider<BuyOrderDataContract.Repository> buyOrderDataContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BuyOrderModule_BuyOrderViewModelFactoryFactory(module, buyOrderDataContractProvider, compositeDisposableProvider);
  }
}
