/*
 * Supplies SpecialForMeViewModelFactory by handing a Repository and a CompositeDisposable from
 * their providers to the module's partyListViewModelFactory method. Resolving the repository in
 * turn pulls in the Remote, Scheduler and disposable chain built by the repo factory. create links
 * the module and both providers.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.ioc;

import com.fendetra.modacruzv3.pages.settings.specialforme.model.SpecialForMeDataContract;
import com.fendetra.modacruzv3.pages.settings.specialforme.viewmodel.SpecialForMeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SpecialForMeModule_PartyListViewModelFactoryFactory
    implements Factory<SpecialForMeViewModelFactory> {
  private final SpecialForMeModule module;

  private final Provider<SpecialForMeDataContract.Repository> repositoryProvider;

  /**
   * The repo factory receives this container type as well, so a scoped binding gives both one
   * instance and an unscoped one gives each its own.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SpecialForMeModule_PartyListViewModelFactoryFactory(
      SpecialForMeModule module,
      Provider<SpecialForMeDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SpecialForMeViewModelFactory get() {
    // The repository is resolved before the disposable container; a null return raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.partyListViewModelFactory(
            repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialForMeViewModelFactory> create(
      SpecialForMeModule module,
      Provider<SpecialForMeDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SpecialForMeModule_PartyListViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}
