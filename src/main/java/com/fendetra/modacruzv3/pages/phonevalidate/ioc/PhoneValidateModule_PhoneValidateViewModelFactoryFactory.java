/*
 * Produces a PhoneValidateViewModelFactory, the type the activity injector writes into
 * PhoneValidateActivity, built by the module's phoneValidateViewModelFactory method from a
 * repository and a CompositeDisposable. Both are fetched from providers inside get(), repository
 * first, and a null result from the module throws NullPointerException.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.ioc;

import com.fendetra.modacruzv3.pages.phonevalidate.model.PhoneValidateDataContract;
import com.fendetra.modacruzv3.pages.phonevalidate.viewmodel.PhoneValidateViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PhoneValidateModule_PhoneValidateViewModelFactoryFactory implements Factory<PhoneValidateViewModelFactory> {
  private final PhoneValidateModule module;

  private final Provider<PhoneValidateDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PhoneValidateModule_PhoneValidateViewModelFactoryFactory(PhoneValidateModule module,
      Provider<PhoneValidateDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PhoneValidateViewModelFactory get() {
    return Preconditions.checkNotNull(
        module.phoneValidateViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; neither the module nor the providers are checked for
   * null here, so a missing one surfaces only when get() runs.
   */
  public static Factory<PhoneValidateViewModelFactory> create(PhoneValidateModule module,
      Provider<PhoneValidateDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PhoneValidateModule_PhoneValidateViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
