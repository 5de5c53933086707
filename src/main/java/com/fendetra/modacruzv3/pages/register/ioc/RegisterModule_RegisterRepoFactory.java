/*
 * Creates the register Repository by resolving a Remote, a Scheduler and a CompositeDisposable, in
 * that order, and passing them to module.registerRepo. A null repository stops with a
 * NullPointerException carrying the fixed message. The Remote is the type the register
 * RemoteDataFactory returns, and the Repository feeds the register view-model factory.
 */
package com.fendetra.modacruzv3.pages.register.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.register.model.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterModule_RegisterRepoFactory implements Factory<RegisterContract.Repository> {
  private final RegisterModule module;

  private final Provider<RegisterContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterModule_RegisterRepoFactory(RegisterModule module,
      Provider<RegisterContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterContract.Repository get() {
    // Each get() reads all three providers again. Two repositories share a scheduler or disposable
    // container only if those bindings are shared.
    return Preconditions.checkNotNull(module.registerRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.Repository> create(RegisterModule module,
      Provider<RegisterContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterModule_RegisterRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
