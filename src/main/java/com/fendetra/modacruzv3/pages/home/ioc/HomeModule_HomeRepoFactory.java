/*
 * Assembles the home Repository from four inputs, each taken from its own provider: a local
 * source, a remote source, a Scheduler and a CompositeDisposable. get pulls all four, hands them
 * to HomeModule.homeRepo and rejects a null result. Nothing is cached, so every get repeats the
 * full chain of provider calls.
 */
package com.fendetra.modacruzv3.pages.home.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.home.model.HomeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeModule_HomeRepoFactory implements Factory<HomeDataContract.Repository> {
  private final HomeModule module;

  private final Provider<HomeDataContract.Local> localProvider;

  private final Provider<HomeDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view-model factory in this package also takes a CompositeDisposable provider. The
   * repository and the view-model factory share one container only if both providers return the
   * same object.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomeModule_HomeRepoFactory(
      HomeModule module,
      Provider<HomeDataContract.Local> localProvider,
      Provider<HomeDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomeDataContract.Repository get() {
    // Arguments are evaluated left to right: local is requested first, then remote, scheduler and
    // the disposable container. A provider that throws stops the later ones from being asked.
    return Preconditions.checkNotNull(
        module.homeRepo(
            localProvider.get(),
            remoteProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeDataContract.Repository> create(
      HomeModule module,
      Provider<HomeDataContract.Local> localProvider,
      Provider<HomeDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomeModule_HomeRepoFactory(
        module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
