/*
 * Produces a DiscountViewModelFactory by asking the repository provider and then the
 * CompositeDisposable provider for values. Both are passed to the module's
 * discountViewModelFactory method. The factory holds only the module and the two providers, so
 * each get goes through both providers and the module again. When the module returns null,
 * checkNotNull throws with the fixed message instead of returning it.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc;

import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract;
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.viewmodel.DiscountViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DiscountModule_DiscountViewModelFactoryFactory implements Factory<DiscountViewModelFactory> {
  private final DiscountModule module;

  private final Provider<DiscountDataContract.Repository> discountDataContractProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DiscountModule_DiscountViewModelFactoryFactory(DiscountModule module,
      Provider<DiscountDataContract.Repository> discountDataContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.discountDataContractProvider = discountDataContractProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DiscountViewModelFactory get() {
    return Preconditions.checkNotNull(
        module.discountViewModelFactory(discountDataContractProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create does the same work as the constructor. It is a static entry point whose result is typed
   * as the Factory interface, not the concrete class.
   */
  public static Factory<DiscountViewModelFactory> create(DiscountModule module,
      Provider<DiscountDataContract.Repository> discountDataContractProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DiscountModule_DiscountViewModelFactoryFactory(module, discountDataContractProvider, compositeDisposableProvider);
  }
}
