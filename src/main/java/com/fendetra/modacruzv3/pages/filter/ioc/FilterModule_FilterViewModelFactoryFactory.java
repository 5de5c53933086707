/*
 * Produces the FilterViewModelFactory from four repositories (filter, category, brand and color)
 * plus a CompositeDisposable, handed in that order to module.filterViewModelFactory. Each provider
 * is queried once per get(), and the module's result is null-checked before being returned. This
 * factory sits at the top of the filter graph that FilterFragment_MembersInjector injects.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract;
import com.fendetra.modacruzv3.pages.filter.model.FilterContract;
import com.fendetra.modacruzv3.pages.filter.viewmodel.FilterViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterModule_FilterViewModelFactoryFactory implements Factory<FilterViewModelFactory> {
  private final FilterModule module;

  private final Provider<FilterContract.Repository> repositoryProvider;

  private final Provider<CategoryListDataContract.Repository> repositoryCategoryProvider;

  private final Provider<BrandListDataContract.Repository> repositoryBrandProvider;

  private final Provider<ColorListDataContract.Repository> repositoryColorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterModule_FilterViewModelFactoryFactory(
      FilterModule module,
      Provider<FilterContract.Repository> repositoryProvider,
      Provider<CategoryListDataContract.Repository> repositoryCategoryProvider,
      Provider<BrandListDataContract.Repository> repositoryBrandProvider,
      Provider<ColorListDataContract.Repository> repositoryColorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.repositoryCategoryProvider = repositoryCategoryProvider;
    this.repositoryBrandProvider = repositoryBrandProvider;
    this.repositoryColorProvider = repositoryColorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FilterViewModelFactory get() {
    // When the repository providers are the FilterModule repository factories, one get() triggers
    // four repository builds. Each of those asks its own CompositeDisposable provider, so the
    // CompositeDisposable binding is resolved five times per call. The Local factories resolve
    // FendetraDb once each, giving four database lookups. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.filterViewModelFactory(repositoryProvider.get(), repositoryCategoryProvider.get(),
            repositoryBrandProvider.get(), repositoryColorProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; its parameters come in the same order as the lookups in
   * get().
   */
  public static Factory<FilterViewModelFactory> create(
      FilterModule module,
      Provider<FilterContract.Repository> repositoryProvider,
      Provider<CategoryListDataContract.Repository> repositoryCategoryProvider,
      Provider<BrandListDataContract.Repository> repositoryBrandProvider,
      Provider<ColorListDataContract.Repository> repositoryColorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterModule_FilterViewModelFactoryFactory(module, repositoryProvider,
        repositoryCategoryProvider, repositoryBrandProvider, repositoryColorProvider, compositeDisposableProvider);
  }
}
