/*
 * Supplies the PartyDetailViewModelFactory. It takes a repository and a CompositeDisposable from
 * its providers, hands both to the module's partyDetailViewModelFactory, and rejects a null
 * result. It sits at the top of a chain whose lower links are this package's repository, remote
 * data, service and disposable factories.
 */
package com.fendetra.modacruzv3.pages.partydetail.ioc;

import com.fendetra.modacruzv3.pages.partydetail.viewmodel.PartyDetailViewModelFactory;
import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PartyDetailModule_PartyDetailViewModelFactoryFactory implements Factory<PartyDetailViewModelFactory> {
  private final PartyDetailModule module;

  private final Provider<PartyListDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PartyDetailModule_PartyDetailViewModelFactoryFactory(PartyDetailModule module,
      Provider<PartyListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PartyDetailViewModelFactory get() {
    // The disposable is fetched apart from any the repository provider may have used, so the two
    // are shared only if the disposable provider returns the same instance each time.
    return Preconditions.checkNotNull(module.partyDetailViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartyDetailViewModelFactory> create(PartyDetailModule module,
      Provider<PartyListDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PartyDetailModule_PartyDetailViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
