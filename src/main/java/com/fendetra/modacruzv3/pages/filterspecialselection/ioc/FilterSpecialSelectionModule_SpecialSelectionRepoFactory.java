/*
 * Builds the screen's repository from three inputs: the local data source, the scheduler and a
 * composite disposable. Each input is taken from its own provider at the moment get() runs, not
 * when the factory is made. The component wraps this factory in DoubleCheck, so there get() runs
 * at most once and the repository it returns is shared by every later injection.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.filterspecialselection.model.FilterSpecialSelectionDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterSpecialSelectionModule_SpecialSelectionRepoFactory implements Factory<FilterSpecialSelectionDataContract.Repository> {
  private final FilterSpecialSelectionModule module;

  private final Provider<FilterSpecialSelectionDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterSpecialSelectionModule_SpecialSelectionRepoFactory(
      FilterSpecialSelectionModule module,
      Provider<FilterSpecialSelectionDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FilterSpecialSelectionDataContract.Repository get() {
    // Arguments are fetched left to right, so the local provider, and through it the database and
    // context, is asked first; a failure there stops the call before the scheduler or disposable
    // is requested. A null repository from the module throws NullPointerException.
    FilterSpecialSelectionDataContract.Repository instance = module.specialSelectionRepo(localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only forwards its arguments to the constructor without checking them, so a null
   * provider fails later, at get().
   */
  public static Factory<FilterSpecialSelectionDataContract.Repository> create(
      FilterSpecialSelectionModule module,
      Provider<FilterSpecialSelectionDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterSpecialSelectionModule_SpecialSelectionRepoFactory(module, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}
