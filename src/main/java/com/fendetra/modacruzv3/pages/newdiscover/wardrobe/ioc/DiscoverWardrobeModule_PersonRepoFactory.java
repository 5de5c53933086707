/*
 * Assembles the DiscoverWardrobeDataContract.Repository from four dependencies: a Local and a
 * Remote data source, a Scheduler and a CompositeDisposable. Each get() resolves all four
 * providers and passes them to the module's personRepo method, rejecting a null result. In the
 * package's chain it is the middle stage: the Local and Remote types come from their own
 * factories, and the Repository it returns is the type the view-model-factory factory takes.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model.DiscoverWardrobeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DiscoverWardrobeModule_PersonRepoFactory implements Factory<DiscoverWardrobeDataContract.Repository> {
  private final DiscoverWardrobeModule module;

  private final Provider<DiscoverWardrobeDataContract.Local> localProvider;

  private final Provider<DiscoverWardrobeDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view-model-factory factory takes the same Provider of CompositeDisposable, and both call
   * get() anew. Whether they end up with one instance depends only on how that provider is scoped.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DiscoverWardrobeModule_PersonRepoFactory(DiscoverWardrobeModule module,
      Provider<DiscoverWardrobeDataContract.Local> localProvider, Provider<DiscoverWardrobeDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DiscoverWardrobeDataContract.Repository get() {
    // Java evaluates these arguments left to right, so the local source is obtained first and a
    // failure in the remote, scheduler or disposable provider surfaces only after it.
    return Preconditions.checkNotNull(module.personRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverWardrobeDataContract.Repository> create(DiscoverWardrobeModule module,
      Provider<DiscoverWardrobeDataContract.Local> localProvider, Provider<DiscoverWardrobeDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DiscoverWardrobeModule_PersonRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
