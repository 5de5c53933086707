/*
 * Supplies the new-message repository by combining four dependencies: the local data source, the
 * remote data source, a Scheduler and a CompositeDisposable. Each get() reads all four providers
 * and passes them to the module's newMessageRepo method, and a null from the module is rejected.
 * Whether the parts are shared with other consumers depends on the providers passed in, not on
 * this class.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewMessageModule_NewMessageRepoFactory implements Factory<NewMessageDataContract.Repository> {
  private final NewMessageModule module;

  private final Provider<NewMessageDataContract.Local> localProvider;

  private final Provider<NewMessageDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NewMessageModule_NewMessageRepoFactory(NewMessageModule module,
      Provider<NewMessageDataContract.Local> localProvider,
      Provider<NewMessageDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NewMessageDataContract.Repository get() {
    // Arguments are read left to right: local, remote, scheduler, disposable. Reading the local
    // and remote sources can trigger building the database and the services through their own
    // providers.
    return Preconditions.checkNotNull(
        module.newMessageRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static entry point that the component uses, equivalent to the public constructor.
   */
  public static Factory<NewMessageDataContract.Repository> create(NewMessageModule module,
      Provider<NewMessageDataContract.Local> localProvider,
      Provider<NewMessageDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NewMessageModule_NewMessageRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
