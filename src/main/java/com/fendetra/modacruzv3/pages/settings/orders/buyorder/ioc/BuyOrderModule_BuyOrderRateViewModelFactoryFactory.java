/*
 * Supplies a RateBuyOrderViewModelFactory by calling the module's buyOrderRateViewModelFactory
 * method with a repository and a CompositeDisposable taken from two providers. Each get() call
 * reads both providers again and calls the module again. Any caching must therefore come from
 * wrapping this factory or from the providers themselves.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc;

import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderDataContract;
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.rateviewmodel.RateBuyOrderViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BuyOrderModule_BuyOrderRateViewModelFactoryFactory implements Factory<RateBuyOrderViewModelFactory> {
  private final BuyOrderModule module;

  private final Provider<BuyOrderDataContract.Repository> buyOrderDataContractProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BuyOrderModule_BuyOrderRateViewModelFactoryFactory(BuyOrderModule module,
      Provider<BuyOrderDataContract.Repository> buyOrderDataContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.buyOrderDataContractProvider = buyOrderDataContractProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RateBuyOrderViewModelFactory get() {
    // Providers are read left to right, repository before disposable; if the module returns null,
    // checkNotNull throws NullPointerException with the given message instead of passing null to
    // the caller.
    return Preconditions.checkNotNull(module.buyOrderRateViewModelFactory(buyOrderDataContractProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateBuyOrderViewModelFactory> create(BuyOrderModule module,
      Provider<BuyOrderDataContract.Repository> buyOrderDataContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BuyOrderModule_BuyOrderRateViewModelFactoryFactory(module, buyOrderDataContractProvider, compositeDisposableProvider);
  }
}
