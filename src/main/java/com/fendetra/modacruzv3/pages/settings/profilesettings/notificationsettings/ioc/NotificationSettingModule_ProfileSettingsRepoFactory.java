/*
 * Builds the notification-settings repository by passing a remote data source, a Scheduler and a
 * CompositeDisposable to NotificationSettingModule.profileSettingsRepo. The three inputs come from
 * providers fixed at construction and are resolved only when get() runs, so creating this factory
 * does no work. Each get() calls the module again; a shared repository comes only from the caching
 * wrapper the component places around this factory.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model.NotificationSettingDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationSettingModule_ProfileSettingsRepoFactory implements Factory<NotificationSettingDataContract.Repository> {
  private final NotificationSettingModule module;

  private final Provider<NotificationSettingDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotificationSettingModule_ProfileSettingsRepoFactory(NotificationSettingModule module,
      Provider<NotificationSettingDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotificationSettingDataContract.Repository get() {
    // Arguments are fetched in order: remote source, then scheduler, then the disposable
    // container. A null from the module method throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.profileSettingsRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationSettingDataContract.Repository> create(
      NotificationSettingModule module,
      Provider<NotificationSettingDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationSettingModule_ProfileSettingsRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
