/*
 * Creates the PersonViewModelFactory type that SearchWardrobeFragment_MembersInjector assigns into
 * the fragment. get() resolves the Repository first and then the CompositeDisposable, and hands
 * both to PersonModule.personViewModelFactory.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc;

import com.fendetra.modacruzv3.pages.search.persons.model.PersonDataContract;
import com.fendetra.modacruzv3.pages.search.persons.viewmodel.PersonViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PersonModule_PersonViewModelFactoryFactory implements Factory<PersonViewModelFactory> {
  private final PersonModule module;

  private final Provider<PersonDataContract.Repository> repositoryProvider;

  /**
   * Holds a provider rather than an instance, so each call to get() yields a fresh or shared
   * container depending on the binding.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PersonModule_PersonViewModelFactoryFactory(PersonModule module,
      Provider<PersonDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The repository is resolved before the disposable container, so a failure while building the
   * repository means the disposable provider is never called. A null factory from the module
   * throws NullPointerException.
   */
  @Override
  public PersonViewModelFactory get() {
    return Preconditions.checkNotNull(module.personViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonViewModelFactory> create(PersonModule module,
      Provider<PersonDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PersonModule_PersonViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
