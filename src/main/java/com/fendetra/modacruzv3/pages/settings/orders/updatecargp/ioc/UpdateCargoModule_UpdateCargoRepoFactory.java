/*
 * Builds the UpdateCargoDataContract.Repository by passing the local source, the remote source, a
 * Scheduler and a CompositeDisposable to the module's updateCargoRepo method, so this is where all
 * four meet. The factory holds only the module and the four providers and resolves them again on
 * each get call. The view model factories also take a CompositeDisposable provider, so whether
 * they share one instance with the repository depends on how that provider is scoped.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdateCargoModule_UpdateCargoRepoFactory implements Factory<UpdateCargoDataContract.Repository> {
  private final UpdateCargoModule module;

  private final Provider<UpdateCargoDataContract.Local> localProvider;

  private final Provider<UpdateCargoDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UpdateCargoModule_UpdateCargoRepoFactory(UpdateCargoModule module,
      Provider<UpdateCargoDataContract.Local> localProvider,
      Provider<UpdateCargoDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UpdateCargoDataContract.Repository get() {
    // The providers are resolved in the order local, remote, scheduler, disposable before the
    // module runs, and a null repository throws a NullPointerException.
    return Preconditions.checkNotNull(module.updateCargoRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateCargoDataContract.Repository> create(UpdateCargoModule module,
      Provider<UpdateCargoDataContract.Local> localProvider,
      Provider<UpdateCargoDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UpdateCargoModule_UpdateCargoRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
