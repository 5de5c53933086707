/*
 * Assembles the person Repository from a local source, a remote source, a Scheduler and a
 * CompositeDisposable. Each of the four inputs sits behind its own provider. get() resolves all
 * four and passes them by position to PersonModule.personRepo, which decides how they are
 * combined.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.search.persons.model.PersonDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PersonModule_PersonRepoFactory implements Factory<PersonDataContract.Repository> {
  private final PersonModule module;

  private final Provider<PersonDataContract.Local> localProvider;

  private final Provider<PersonDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The view-model factory also requests a CompositeDisposable. Whether both receive one instance
   * depends on how this provider is bound.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PersonModule_PersonRepoFactory(PersonModule module,
      Provider<PersonDataContract.Local> localProvider,
      Provider<PersonDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Resolution follows argument order: local, then remote, then scheduler, then the disposable
   * container. An exception from an earlier provider therefore stops the later ones from being
   * called. A null repository throws NullPointerException.
   */
  @Override
  public PersonDataContract.Repository get() {
    return Preconditions.checkNotNull(module.personRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes providers in the same order as the constructor. Local and Remote are distinct types, so
   * swapping those two providers would not compile.
   */
  public static Factory<PersonDataContract.Repository> create(PersonModule module,
      Provider<PersonDataContract.Local> localProvider,
      Provider<PersonDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PersonModule_PersonRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
