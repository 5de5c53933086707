/*
 * Produces the color-list Repository from a Local source, a Scheduler and a CompositeDisposable
 * passed to module.colorListRepo. Unlike the brand, category and filter repository factories, it
 * takes no Remote provider. Each get() resolves its three dependencies afresh and null-checks the
 * result.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterModule_ColorListRepoFactory implements Factory<ColorListDataContract.Repository> {
  private final FilterModule module;

  private final Provider<ColorListDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterModule_ColorListRepoFactory(
      FilterModule module,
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
    // The three lookups happen on every call and nothing is stored, so two get() calls can return
    // different repositories. A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.colorListRepo(localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that exposes only the Factory interface.
   */
  public static Factory<ColorListDataContract.Repository> create(
      FilterModule module,
      Provider<ColorListDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterModule_ColorListRepoFactory(module, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}
