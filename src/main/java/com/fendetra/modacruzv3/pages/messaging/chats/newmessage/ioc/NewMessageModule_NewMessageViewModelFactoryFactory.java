/*
 * Supplies the NewMessageViewModelFactory by taking a repository and a CompositeDisposable from
 * its providers and passing them to the module's newMessageViewModelFactory method. The view model
 * factory and the repository only share one disposable container when the given
 * CompositeDisposable provider returns the same instance on each call.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageDataContract;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.viewmodel.NewMessageViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewMessageModule_NewMessageViewModelFactoryFactory implements Factory<NewMessageViewModelFactory> {
  private final NewMessageModule module;

  private final Provider<NewMessageDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NewMessageModule_NewMessageViewModelFactoryFactory(NewMessageModule module,
      Provider<NewMessageDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NewMessageViewModelFactory get() {
    // Repository first, then disposable. If the module returns null, NullPointerException is
    // thrown with the given message.
    return Preconditions.checkNotNull(
        module.newMessageViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewMessageViewModelFactory> create(NewMessageModule module,
      Provider<NewMessageDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NewMessageModule_NewMessageViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
