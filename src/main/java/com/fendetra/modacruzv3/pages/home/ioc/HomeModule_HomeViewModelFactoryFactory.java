/*
 * Builds a HomeViewModelFactory, the type HomeFragment receives through its members injector, from
 * a home Repository and a CompositeDisposable. get pulls both from their providers, calls
 * HomeModule.homeViewModelFactory and refuses a null result. When the repository provider is
 * HomeModule_HomeRepoFactory, asking it for a value starts that whole repository chain.
 */
package com.fendetra.modacruzv3.pages.home.ioc;

import com.fendetra.modacruzv3.pages.home.model.HomeDataContract;
import com.fendetra.modacruzv3.pages.home.viewmodel.HomeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeModule_HomeViewModelFactoryFactory implements Factory<HomeViewModelFactory> {
  private final HomeModule module;

  private final Provider<HomeDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomeModule_HomeViewModelFactoryFactory(
      HomeModule module,
      Provider<HomeDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomeViewModelFactory get() {
    // The repository is requested before the disposable container. A null view-model factory from
    // the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.homeViewModelFactory(
            repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeViewModelFactory> create(
      HomeModule module,
      Provider<HomeDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomeModule_HomeViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}
