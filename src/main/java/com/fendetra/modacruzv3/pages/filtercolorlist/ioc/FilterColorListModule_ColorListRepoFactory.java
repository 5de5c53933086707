/*
 * Builds the ColorListDataContract.Repository by resolving a Local data source, a Scheduler and a
 * CompositeDisposable from their providers and passing all three to the module's colorListRepo.
 * The Local is of the type the LocalHomeDb factory in this package supplies. The
 * CompositeDisposable is of the type the CompositeDisposable factory supplies.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterColorListModule_ColorListRepoFactory implements Factory<ColorListDataContract.Repository> {
  private final FilterColorListModule module;

  private final Provider<ColorListDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterColorListModule_ColorListRepoFactory(FilterColorListModule module,
      Provider<ColorListDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ColorListDataContract.Repository get() {
    // Java evaluates arguments left to right, so the Local, and any database lookup behind its
    // provider, is resolved before the Scheduler and the CompositeDisposable. The view-model
    // factory takes a CompositeDisposable from its own provider, so whether the two share one
    // depends on scoping.
    return Preconditions.checkNotNull(
        module.colorListRepo(localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ColorListDataContract.Repository> create(FilterColorListModule module,
      Provider<ColorListDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterColorListModule_ColorListRepoFactory(module, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}
