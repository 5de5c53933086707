/*
 * Builds the profile settings view model factory by passing a repository and a CompositeDisposable
 * to the module's profileSettingsViewModelFactory method. Each get resolves both providers and
 * calls the module anew. The component hands this factory the same memoized CompositeDisposable
 * provider it gives the repository factory, so the view model factory and the repository end up
 * holding one shared disposable.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc;

import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model.ProfileSettingsDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.viewmodel.ProfileSettingsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileSettingModule_ProfileSettingsViewModelFactoryFactory implements Factory<ProfileSettingsViewModelFactory> {
  private final ProfileSettingModule module;

  private final Provider<ProfileSettingsDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfileSettingModule_ProfileSettingsViewModelFactoryFactory(
      ProfileSettingModule module,
      Provider<ProfileSettingsDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfileSettingsViewModelFactory get() {
    // Getting the repository may itself build the remote data source and the disposable first. A
    // null from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.profileSettingsViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileSettingsViewModelFactory> create(
      ProfileSettingModule module,
      Provider<ProfileSettingsDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfileSettingModule_ProfileSettingsViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
