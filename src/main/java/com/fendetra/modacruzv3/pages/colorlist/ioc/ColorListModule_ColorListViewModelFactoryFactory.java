/*
 * Adapts ColorListModule.colorListViewModelFactory into a Factory, building the color list
 * view-model factory from a repository and a CompositeDisposable taken from two providers.
 */
package com.fendetra.modacruzv3.pages.colorlist.ioc;

import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract;
import com.fendetra.modacruzv3.pages.colorlist.viewmodel.ColorListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ColorListModule_ColorListViewModelFactoryFactory implements Factory<ColorListViewModelFactory> {
  private final ColorListModule module;

  private final Provider<ColorListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ColorListModule_ColorListViewModelFactoryFactory(ColorListModule module,
      Provider<ColorListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call reads both providers and runs the module method again, so whether calls share one
   * repository or disposable container depends on those providers caching. A null result throws
   * NullPointerException.
   */
  @Override
  public ColorListViewModelFactory get() {
    return Preconditions.checkNotNull(module.colorListViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; no provider is read until get.
   */
  public static Factory<ColorListViewModelFactory> create(ColorListModule module,
      Provider<ColorListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ColorListModule_ColorListViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
