/*
 * Builds an ApproveViewModelFactory on demand by pulling a repository and a CompositeDisposable
 * from their providers and handing both to the module's approveProductViewModelFactory method. The
 * constructor and create only store the module and the providers, and no dependency is resolved
 * until get is called, so providers can be wired in before the objects they return exist.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc;

import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoDataContract;
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodelproductapprove.ApproveViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdateCargoModule_ApproveProductViewModelFactoryFactory implements Factory<ApproveViewModelFactory> {
  private final UpdateCargoModule module;

  private final Provider<UpdateCargoDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UpdateCargoModule_ApproveProductViewModelFactoryFactory(UpdateCargoModule module,
      Provider<UpdateCargoDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ApproveViewModelFactory get() {
    // Each call resolves both providers again, the repository first, and a null result from the
    // module is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.approveProductViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApproveViewModelFactory> create(UpdateCargoModule module,
      Provider<UpdateCargoDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Behaves exactly like the constructor but hands the result back typed as a Factory.
    return new UpdateCargoModule_ApproveProductViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
