/*
 * Supplies the UpdateCargoViewModelFactory by giving the module's updateCargoViewModelFactory
 * method a repository and a CompositeDisposable, both taken from their providers at the moment get
 * is called. It has the same shape as the approve-product factory, but it calls a different module
 * method and returns a different factory type.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc;

import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoDataContract;
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodel.UpdateCargoViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdateCargoModule_UpdateCargoViewModelFactoryFactory implements Factory<UpdateCargoViewModelFactory> {
  private final UpdateCargoModule module;

  private final Provider<UpdateCargoDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UpdateCargoModule_UpdateCargoViewModelFactoryFactory(UpdateCargoModule module,
      Provider<UpdateCargoDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UpdateCargoViewModelFactory get() {
    // Every get fetches the repository before the disposable and calls the module again, and a
    // null result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.updateCargoViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateCargoViewModelFactory> create(UpdateCargoModule module,
      Provider<UpdateCargoDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Works the same as the constructor, with the result typed as a Factory.
    return new UpdateCargoModule_UpdateCargoViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
