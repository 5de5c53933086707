/*
 * Assembles the party list repository from three dependencies resolved at call time: the remote
 * data source, a Scheduler and a CompositeDisposable. get() asks each provider once, in that
 * order, passes the values to the module's partyListRepo method and throws NullPointerException if
 * it returns null. The Repository type it yields is what the adapter and view model factory
 * factories in this package take through their repository providers.
 */
package com.fendetra.modacruzv3.pages.partylist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PartyListModule_PartyListRepoFactory implements Factory<PartyListDataContract.Repository> {
  private final PartyListModule module;

  private final Provider<PartyListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view model factory factory also requests a CompositeDisposable; the repository and the
   * view model factory share one only if the provider behind each returns the same instance.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PartyListModule_PartyListRepoFactory(PartyListModule module,
      Provider<PartyListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PartyListDataContract.Repository get() {
    return Preconditions.checkNotNull(
        module.partyListRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartyListDataContract.Repository> create(PartyListModule module,
      Provider<PartyListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PartyListModule_PartyListRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
