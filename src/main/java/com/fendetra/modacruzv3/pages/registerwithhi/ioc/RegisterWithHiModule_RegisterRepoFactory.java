/*
 * Builds the repository from three inputs: the remote data source, the scheduler and the
 * CompositeDisposable. It passes one value from each provider to the module's registerRepo. The
 * providers are only stored at construction and read in get(), so this factory can exist before
 * any of its inputs do. A null repository from the module becomes a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.registerwithhi.model.RegisterWithHiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterWithHiModule_RegisterRepoFactory implements Factory<RegisterWithHiContract.Repository> {
  private final RegisterWithHiModule module;

  private final Provider<RegisterWithHiContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterWithHiModule_RegisterRepoFactory(RegisterWithHiModule module,
      Provider<RegisterWithHiContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterWithHiContract.Repository get() {
    // Java evaluates arguments left to right, so on a first call the remote data source, and
    // through it the services, is created before the scheduler and the disposable container are
    // fetched.
    return Preconditions.checkNotNull(module.registerRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterWithHiContract.Repository> create(RegisterWithHiModule module,
      Provider<RegisterWithHiContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterWithHiModule_RegisterRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
