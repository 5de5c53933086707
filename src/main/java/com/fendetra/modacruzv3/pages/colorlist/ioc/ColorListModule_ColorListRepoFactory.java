/*
 * Adapts ColorListModule.colorListRepo into a Factory for the color list repository, feeding it a
 * local source, a scheduler and a CompositeDisposable from three providers.
 */
package com.fendetra.modacruzv3.pages.colorlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ColorListModule_ColorListRepoFactory implements Factory<ColorListDataContract.Repository> {
  private final ColorListModule module;

  private final Provider<ColorListDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ColorListModule_ColorListRepoFactory(ColorListModule module,
      Provider<ColorListDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Performs no caching: each call fetches all three dependencies again and asks the module for a
   * new repository. The providers are read in argument order before the module method runs, and a
   * null result throws NullPointerException with the message shown.
   */
  @Override
  public ColorListDataContract.Repository get() {
    return Preconditions.checkNotNull(module.colorListRepo(localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; it only stores its arguments, so a null provider shows up only on the
   * first get.
   */
  public static Factory<ColorListDataContract.Repository> create(ColorListModule module,
      Provider<ColorListDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ColorListModule_ColorListRepoFactory(module, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}
