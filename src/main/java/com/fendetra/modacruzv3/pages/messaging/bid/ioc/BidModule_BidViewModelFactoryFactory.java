/*
 * Supplies BidViewModelFactory to the Dagger graph by passing one repository and one
 * CompositeDisposable into BidModule.bidViewModelFactory, each taken from its provider at call
 * time. get() does the work and create() only stores the module and providers. DaggerBidComponent
 * wraps this factory in DoubleCheck, so the module method runs once per component.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc;

import com.fendetra.modacruzv3.pages.messaging.bid.model.BidDataContract;
import com.fendetra.modacruzv3.pages.messaging.bid.viewmodel.BidViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BidModule_BidViewModelFactoryFactory
    implements Factory<BidViewModelFactory> {
  private final BidModule module;

  private final Provider<BidDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BidModule_BidViewModelFactoryFactory(
      BidModule module,
      Provider<BidDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BidViewModelFactory get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so it never reaches the fragment field.
    return Preconditions.checkNotNull(
        module.bidViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BidViewModelFactory> create(
      BidModule module,
      Provider<BidDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BidModule_BidViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
