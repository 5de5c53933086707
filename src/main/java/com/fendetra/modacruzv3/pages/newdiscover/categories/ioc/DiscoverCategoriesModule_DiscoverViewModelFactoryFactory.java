/*
 * Produces the DiscoverCategoriesViewModelFactory that the fragment's members injector assigns to
 * its field. get() resolves a Repository and a CompositeDisposable from their providers and passes
 * them to DiscoverCategoriesModule.discoverViewModelFactory. If the repository provider is
 * DiscoverRepoFactory, building one factory also triggers that whole repository chain. Nothing is
 * cached, so each get() repeats the full resolution.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc;

import com.fendetra.modacruzv3.pages.newdiscover.categories.model.DiscoverCategoriesDataContract;
import com.fendetra.modacruzv3.pages.newdiscover.categories.viewmodel.DiscoverCategoriesViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DiscoverCategoriesModule_DiscoverViewModelFactoryFactory implements Factory<DiscoverCategoriesViewModelFactory> {
  private final DiscoverCategoriesModule module;

  private final Provider<DiscoverCategoriesDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DiscoverCategoriesModule_DiscoverViewModelFactoryFactory(DiscoverCategoriesModule module,
      Provider<DiscoverCategoriesDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DiscoverCategoriesViewModelFactory get() {
    // The repository is fetched before the disposable. A null factory from the module raises
    // NullPointerException here, at resolution time, rather than later inside the fragment.
    return Preconditions.checkNotNull(module.discoverViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverCategoriesViewModelFactory> create(DiscoverCategoriesModule module,
      Provider<DiscoverCategoriesDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DiscoverCategoriesModule_DiscoverViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
