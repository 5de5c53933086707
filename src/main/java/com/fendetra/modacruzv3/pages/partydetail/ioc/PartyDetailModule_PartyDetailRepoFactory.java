/*
 * Supplies the party list repository used by the detail page, which the module builds from a
 * remote data source, a scheduler and a CompositeDisposable. Each get reads all three providers
 * and passes the values to partyDetailRepo, so every call returns whatever the module makes from
 * those values. A null result throws.
 */
package com.fendetra.modacruzv3.pages.partydetail.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PartyDetailModule_PartyDetailRepoFactory implements Factory<PartyListDataContract.Repository> {
  private final PartyDetailModule module;

  private final Provider<PartyListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PartyDetailModule_PartyDetailRepoFactory(PartyDetailModule module,
      Provider<PartyListDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PartyListDataContract.Repository get() {
    // Providers are read left to right: remote, then scheduler, then disposable. If one fails, the
    // call stops before the module is reached.
    return Preconditions.checkNotNull(module.partyDetailRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartyListDataContract.Repository> create(PartyDetailModule module,
      Provider<PartyListDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PartyDetailModule_PartyDetailRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
