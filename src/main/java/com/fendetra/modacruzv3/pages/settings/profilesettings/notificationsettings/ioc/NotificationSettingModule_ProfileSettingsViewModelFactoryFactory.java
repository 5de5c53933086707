/*
 * Produces a NotificationSettingViewModelFactory from a repository and a CompositeDisposable
 * through NotificationSettingModule.profileSettingsViewModelFactory. Both inputs stay behind
 * providers until get() is called. Asking for the view model factory is therefore what first
 * causes the repository and its own inputs to be built. Every get() calls the module again; any
 * reuse depends on the wrapper the caller places around this factory.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc;

import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model.NotificationSettingDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.viewmodel.NotificationSettingViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationSettingModule_ProfileSettingsViewModelFactoryFactory implements Factory<NotificationSettingViewModelFactory> {
  private final NotificationSettingModule module;

  private final Provider<NotificationSettingDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotificationSettingModule_ProfileSettingsViewModelFactoryFactory(
      NotificationSettingModule module,
      Provider<NotificationSettingDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotificationSettingViewModelFactory get() {
    // When both providers are the component's cached ones, the CompositeDisposable passed here is
    // the same instance the repository was built with. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.profileSettingsViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationSettingViewModelFactory> create(
      NotificationSettingModule module,
      Provider<NotificationSettingDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotificationSettingModule_ProfileSettingsViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
