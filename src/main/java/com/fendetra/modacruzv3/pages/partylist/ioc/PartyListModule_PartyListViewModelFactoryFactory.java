/*
 * Creates the PartyListViewModelFactory from a party list repository and a CompositeDisposable,
 * both fetched from providers inside get() and passed to the module's partyListViewModelFactory
 * method. A null result raises NullPointerException with the message below, and since nothing is
 * cached, each get() yields whatever the providers and module produce on that call.
 */
package com.fendetra.modacruzv3.pages.partylist.ioc;

import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract;
import com.fendetra.modacruzv3.pages.partylist.viewmodel.PartyListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PartyListModule_PartyListViewModelFactoryFactory implements Factory<PartyListViewModelFactory> {
  private final PartyListModule module;

  private final Provider<PartyListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PartyListModule_PartyListViewModelFactoryFactory(PartyListModule module,
      Provider<PartyListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Arguments are evaluated left to right, so the repository is obtained before the
   * CompositeDisposable; an exception from either provider propagates out of get() before the
   * module is called.
   */
  @Override
  public PartyListViewModelFactory get() {
    return Preconditions.checkNotNull(
        module.partyListViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartyListViewModelFactory> create(PartyListModule module,
      Provider<PartyListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PartyListModule_PartyListViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
