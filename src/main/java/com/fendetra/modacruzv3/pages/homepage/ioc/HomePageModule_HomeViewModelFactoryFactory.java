/*
 * Builds the HomePageViewModelFactory, the type HomeActivity receives through its injector, from a
 * home-page Repository and a CompositeDisposable. Each get asks both providers, repository first,
 * hands the values to HomePageModule.homeViewModelFactory and refuses a null result.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import com.fendetra.modacruzv3.pages.homepage.model.HomePageDataContract;
import com.fendetra.modacruzv3.pages.homepage.viewmodel.HomePageViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomePageModule_HomeViewModelFactoryFactory
    implements Factory<HomePageViewModelFactory> {
  private final HomePageModule module;

  /**
   * When this provider is HomePageModule_HomeRepoFactory, asking it builds the whole repository,
   * including its local and remote sources. Any failure in that chain surfaces from this get.
   */
  private final Provider<HomePageDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomePageModule_HomeViewModelFactoryFactory(
      HomePageModule module,
      Provider<HomePageDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomePageViewModelFactory get() {
    // The container passed here comes from its own get call, separate from the one the repository
    // received.
    return Preconditions.checkNotNull(
        module.homeViewModelFactory(
            repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePageViewModelFactory> create(
      HomePageModule module,
      Provider<HomePageDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomePageModule_HomeViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}
