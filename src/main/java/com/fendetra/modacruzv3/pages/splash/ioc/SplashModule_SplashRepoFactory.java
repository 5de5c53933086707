/*
 * Supplies the SplashContract.Repository by collecting the local and remote data sources, a
 * Scheduler and a CompositeDisposable from their providers and handing them to
 * SplashModule.splashRepo. It sits above the data sources in the chain, so a single get here can
 * build the database, the services and both sources.
 */
package com.fendetra.modacruzv3.pages.splash.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.splash.model.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModule_SplashRepoFactory implements Factory<SplashContract.Repository> {
  private final SplashModule module;

  private final Provider<SplashContract.Local> localProvider;

  private final Provider<SplashContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  // In the component this is the same cached provider that the view model factory receives, so
  // both hold one CompositeDisposable.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SplashModule_SplashRepoFactory(SplashModule module,
      Provider<SplashContract.Local> localProvider,
      Provider<SplashContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SplashContract.Repository get() {
    // The four providers are read in argument order, local before remote; a null repository throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.splashRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.Repository> create(SplashModule module,
      Provider<SplashContract.Local> localProvider,
      Provider<SplashContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SplashModule_SplashRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
