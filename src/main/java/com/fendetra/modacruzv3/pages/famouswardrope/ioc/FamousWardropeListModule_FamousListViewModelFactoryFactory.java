/*
 * Produces the FamousWardropeViewModelFactory by drawing a Repository and a CompositeDisposable
 * from providers on each get() and passing both to the module's famousListViewModelFactory method.
 * In the list component, the repository provider is the memoized repository chain. The disposable
 * provider is the same memoized one given to the repository, so the view-model factory and the
 * repository hold one shared CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.ioc;

import com.fendetra.modacruzv3.pages.famouswardrope.model.FamousWardopeListDataContract;
import com.fendetra.modacruzv3.pages.famouswardrope.viewmodel.FamousWardropeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FamousWardropeListModule_FamousListViewModelFactoryFactory implements Factory<FamousWardropeViewModelFactory> {
  private final FamousWardropeListModule module;

  private final Provider<FamousWardopeListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FamousWardropeListModule_FamousListViewModelFactoryFactory(
      FamousWardropeListModule module,
      Provider<FamousWardopeListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FamousWardropeViewModelFactory get() {
    // The repository is resolved first, which can trigger the whole Remote and UserService chain
    // on first use. A null from the module raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.famousListViewModelFactory(
            repositoryProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamousWardropeViewModelFactory> create(FamousWardropeListModule module,
      Provider<FamousWardopeListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FamousWardropeListModule_FamousListViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
