/*
 * Assembles the update-price Repository from four inputs: Local, Remote, Scheduler and
 * CompositeDisposable. Each comes from its own provider and is passed to module.updatePriceRepo.
 * The constructor and create only store the providers, so nothing is built until get. This lets
 * the component connect providers before any database or network object exists, and because it
 * wraps this factory in DoubleCheck, get in practice runs once per component.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdatePriceModule_UpdatePriceRepoFactory
    implements Factory<UpdatePriceDataContract.Repository> {
  private final UpdatePriceModule module;

  private final Provider<UpdatePriceDataContract.Local> localProvider;

  private final Provider<UpdatePriceDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UpdatePriceModule_UpdatePriceRepoFactory(
      UpdatePriceModule module,
      Provider<UpdatePriceDataContract.Local> localProvider,
      Provider<UpdatePriceDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The providers are called left to right in argument order, so Local, and with it a database
   * object, is built before Remote. Any provider exception stops the build before the module is
   * reached, and a null repository throws NullPointerException.
   */
  @Override
  public UpdatePriceDataContract.Repository get() {
    return Preconditions.checkNotNull(
        module.updatePriceRepo(
            localProvider.get(),
            remoteProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatePriceDataContract.Repository> create(
      UpdatePriceModule module,
      Provider<UpdatePriceDataContract.Local> localProvider,
      Provider<UpdatePriceDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UpdatePriceModule_UpdatePriceRepoFactory(
        module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
