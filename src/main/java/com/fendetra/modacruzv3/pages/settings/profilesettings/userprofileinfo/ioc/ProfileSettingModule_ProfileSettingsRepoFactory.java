/*
 * Produces the profile settings repository from the module, given providers for the remote data
 * source, the scheduler and a CompositeDisposable. It stores the module and the three providers.
 * On each get it resolves all three and passes them to the module's profileSettingsRepo method. It
 * keeps no result itself, so reuse depends on the caller wrapping it, as the component does with
 * DoubleCheck.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model.ProfileSettingsDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileSettingModule_ProfileSettingsRepoFactory implements Factory<ProfileSettingsDataContract.Repository> {
  private final ProfileSettingModule module;

  private final Provider<ProfileSettingsDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfileSettingModule_ProfileSettingsRepoFactory(ProfileSettingModule module,
      Provider<ProfileSettingsDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfileSettingsDataContract.Repository get() {
    // The three providers are asked left to right before the module runs, so a failure in any of
    // them stops the call. A null repository raises NullPointerException with the given message.
    return Preconditions.checkNotNull(module.profileSettingsRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileSettingsDataContract.Repository> create(ProfileSettingModule module,
      Provider<ProfileSettingsDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfileSettingModule_ProfileSettingsRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
