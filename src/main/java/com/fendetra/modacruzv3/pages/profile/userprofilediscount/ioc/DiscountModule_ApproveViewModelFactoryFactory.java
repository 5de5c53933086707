/*
 * Builds an ApproveViewModelFactory on demand. It takes a repository and a CompositeDisposable
 * from their providers and hands both to the module's approveViewModelFactory method. Nothing is
 * cached here, so each get call asks both providers again and calls the module again. Whether the
 * same instances come back depends on the providers passed in. A null result from the module
 * becomes an exception through Preconditions.checkNotNull rather than reaching the caller.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc;

import com.fendetra.modacruzv3.pages.profile.userprofilediscount.approveviewmodel.ApproveViewModelFactory;
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DiscountModule_ApproveViewModelFactoryFactory implements Factory<ApproveViewModelFactory> {
  private final DiscountModule module;

  private final Provider<DiscountDataContract.Repository> discountDataContractProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DiscountModule_ApproveViewModelFactoryFactory(DiscountModule module,
      Provider<DiscountDataContract.Repository> discountDataContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.discountDataContractProvider = discountDataContractProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ApproveViewModelFactory get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // disposable provider. If either provider throws, the module method is never reached.
    return Preconditions.checkNotNull(
        module.approveViewModelFactory(discountDataContractProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApproveViewModelFactory> create(DiscountModule module,
      Provider<DiscountDataContract.Repository> discountDataContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DiscountModule_ApproveViewModelFactoryFactory(module, discountDataContractProvider, compositeDisposableProvider);
  }
}
