/*
 * Assembles the home-page Repository from a local source, a remote source, a Scheduler and a
 * CompositeDisposable. get asks each provider once, in that order, passes all four to
 * HomePageModule.homeRepo and rejects a null result with a NullPointerException. The HomeActivity
 * injector also receives a Scheduler, and it shares an instance with the repository only if both
 * providers hand out the same one.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.homepage.model.HomePageDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomePageModule_HomeRepoFactory
    implements Factory<HomePageDataContract.Repository> {
  private final HomePageModule module;

  /**
   * When wired to HomePageModule_LocalHomeDbFactory, the local source pulls a Scheduler of its
   * own. One get here then asks for a scheduler twice.
   */
  private final Provider<HomePageDataContract.Local> localProvider;

  private final Provider<HomePageDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomePageModule_HomeRepoFactory(
      HomePageModule module,
      Provider<HomePageDataContract.Local> localProvider,
      Provider<HomePageDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomePageDataContract.Repository get() {
    return Preconditions.checkNotNull(
        module.homeRepo(
            localProvider.get(),
            remoteProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePageDataContract.Repository> create(
      HomePageModule module,
      Provider<HomePageDataContract.Local> localProvider,
      Provider<HomePageDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomePageModule_HomeRepoFactory(
        module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
