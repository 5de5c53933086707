/*
 * Builds the notifications repository from remote data, a Scheduler and a CompositeDisposable, all
 * fetched from their providers when get() runs and passed in that order to the module's
 * provideNotificationsRepo().
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.messaging.notifications.model.NotificationsDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationsRepoFactory implements Factory<NotificationsDataContract.Repository> {
  private final NotificationsModule module;

  /**
   * In the notifications component, this provider leads back through the user service to Retrofit.
   * The first get() here can therefore start that whole chain.
   */
  private final Provider<NotificationsDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotificationsModule_ProvideNotificationsRepoFactory(NotificationsModule module,
      Provider<NotificationsDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotificationsDataContract.Repository get() {
    // A null repository from the module throws NullPointerException with the given message. With
    // uncached providers, each call would also fetch new remote data, a new scheduler and a new
    // disposable.
    return Preconditions.checkNotNull(module.provideNotificationsRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsDataContract.Repository> create(NotificationsModule module,
      Provider<NotificationsDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationsModule_ProvideNotificationsRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
