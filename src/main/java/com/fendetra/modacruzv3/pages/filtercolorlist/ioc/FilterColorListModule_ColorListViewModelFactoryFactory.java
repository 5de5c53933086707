/*
 * Creates the FilterColorListViewModelFactory with the module's colorListViewModelFactory, which
 * is given a Repository and a CompositeDisposable taken from their providers on each get(). The
 * Repository type is the one the ColorListRepo factory builds from a Local, a Scheduler and a
 * CompositeDisposable. When the two factories are wired together, one get() here may set off that
 * whole chain of lookups.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist.ioc;

import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract;
import com.fendetra.modacruzv3.pages.filtercolorlist.viewmodel.FilterColorListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterColorListModule_ColorListViewModelFactoryFactory implements Factory<FilterColorListViewModelFactory> {
  private final FilterColorListModule module;

  private final Provider<ColorListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterColorListModule_ColorListViewModelFactoryFactory(FilterColorListModule module,
      Provider<ColorListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FilterColorListViewModelFactory get() {
    // The repository is resolved before the CompositeDisposable, following Java's left-to-right
    // argument order. A null factory from the module throws NullPointerException instead of
    // reaching the fragment's viewModelFactory field.
    return Preconditions.checkNotNull(
        module.colorListViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterColorListViewModelFactory> create(FilterColorListModule module,
      Provider<ColorListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterColorListModule_ColorListViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
