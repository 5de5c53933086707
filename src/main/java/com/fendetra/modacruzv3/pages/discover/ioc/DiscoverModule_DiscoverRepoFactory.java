/*
 * Builds the discover Repository by pulling a Remote, a Scheduler and a CompositeDisposable from
 * their providers and passing them to the module's discoverRepo method on each get(). Only the
 * providers are stored at construction, and their values are not resolved until get() runs. Each
 * call therefore gets fresh dependencies unless those providers cache. A null result from the
 * module is turned into a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.discover.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.discover.model.DiscoverDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DiscoverModule_DiscoverRepoFactory implements Factory<DiscoverDataContract.Repository> {
  private final DiscoverModule module;

  private final Provider<DiscoverDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DiscoverModule_DiscoverRepoFactory(DiscoverModule module,
      Provider<DiscoverDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DiscoverDataContract.Repository get() {
    // Arguments are resolved in the order remote, scheduler, disposable. If any provider throws,
    // the build stops before the module is called.
    return Preconditions.checkNotNull(
        module.discoverRepo(
            remoteProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverDataContract.Repository> create(DiscoverModule module,
      Provider<DiscoverDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DiscoverModule_DiscoverRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
