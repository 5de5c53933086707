/*
 * Builds the categories Repository by calling DiscoverCategoriesModule.discoverRepo with a local
 * source, a remote source, a Scheduler and a CompositeDisposable. Each dependency comes from its
 * own Provider, and get() asks all four providers again on each call. Whether instances are shared
 * is therefore decided by how those providers are bound. A null result from the module is rejected
 * before the repository reaches callers.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.newdiscover.categories.model.DiscoverCategoriesDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DiscoverCategoriesModule_DiscoverRepoFactory implements Factory<DiscoverCategoriesDataContract.Repository> {
  private final DiscoverCategoriesModule module;

  private final Provider<DiscoverCategoriesDataContract.Local> localProvider;

  private final Provider<DiscoverCategoriesDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view-model factory also takes a CompositeDisposable provider; whether the two receive one
   * object depends on how each provider is wired.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DiscoverCategoriesModule_DiscoverRepoFactory(DiscoverCategoriesModule module,
      Provider<DiscoverCategoriesDataContract.Local> localProvider,
      Provider<DiscoverCategoriesDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DiscoverCategoriesDataContract.Repository get() {
    // The argument order local, remote, scheduler, disposable must match the module method's
    // parameters. The providers are called left to right, so an exception in an earlier provider
    // stops the later ones from running.
    return Preconditions.checkNotNull(module.discoverRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverCategoriesDataContract.Repository> create(
      DiscoverCategoriesModule module,
      Provider<DiscoverCategoriesDataContract.Local> localProvider,
      Provider<DiscoverCategoriesDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // create only stores the module and the providers; nothing is resolved until get() runs.
    return new DiscoverCategoriesModule_DiscoverRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
