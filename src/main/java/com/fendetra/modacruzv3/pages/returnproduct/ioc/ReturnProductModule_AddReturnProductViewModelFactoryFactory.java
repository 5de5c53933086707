/*
 * Builds the ReturnProductViewModelFactory by asking for a Repository and a CompositeDisposable
 * and passing both to ReturnProductModule.addReturnProductViewModelFactory. Nothing is cached
 * here, so each get() resolves both providers again and calls the module again. A null from the
 * module becomes a NullPointerException instead of reaching the activity's injected field.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc;

import com.fendetra.modacruzv3.pages.returnproduct.model.ReturnProductDataContract;
import com.fendetra.modacruzv3.pages.returnproduct.viewmodel.ReturnProductViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReturnProductModule_AddReturnProductViewModelFactoryFactory implements Factory<ReturnProductViewModelFactory> {
  private final ReturnProductModule module;

  private final Provider<ReturnProductDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ReturnProductModule_AddReturnProductViewModelFactoryFactory(ReturnProductModule module,
      Provider<ReturnProductDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ReturnProductViewModelFactory get() {
    // The repository provider is resolved before the disposable provider, which matches the
    // parameter order of the module method.
    return Preconditions.checkNotNull(module.addReturnProductViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReturnProductViewModelFactory> create(ReturnProductModule module,
      Provider<ReturnProductDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ReturnProductModule_AddReturnProductViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
