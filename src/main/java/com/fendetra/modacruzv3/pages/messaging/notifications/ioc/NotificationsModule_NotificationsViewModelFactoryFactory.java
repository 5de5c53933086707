/*
 * Builds the notifications view-model factory from a repository and a CompositeDisposable. Each
 * comes from its own provider when get() runs, and a null result from the module throws
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc;

import com.fendetra.modacruzv3.pages.messaging.notifications.model.NotificationsDataContract;
import com.fendetra.modacruzv3.pages.messaging.notifications.viewmodel.NotificationsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationsModule_NotificationsViewModelFactoryFactory implements Factory<NotificationsViewModelFactory> {
  private final NotificationsModule module;

  private final Provider<NotificationsDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotificationsModule_NotificationsViewModelFactoryFactory(NotificationsModule module,
      Provider<NotificationsDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotificationsViewModelFactory get() {
    // Java evaluates arguments left to right, so the repository is fetched before the disposable.
    // With the component's cached providers, creating the repository the first time also pulls the
    // disposable, and the second read here returns that same instance.
    return Preconditions.checkNotNull(module.notificationsViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes providers rather than values, so the components can wire this factory before anything it
   * depends on has been built.
   */
  public static Factory<NotificationsViewModelFactory> create(NotificationsModule module,
      Provider<NotificationsDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationsModule_NotificationsViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
