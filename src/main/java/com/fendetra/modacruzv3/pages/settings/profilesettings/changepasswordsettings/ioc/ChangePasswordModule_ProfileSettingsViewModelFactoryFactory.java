/*
 * Produces the ChangePasswordViewModelFactory from a repository and a CompositeDisposable by
 * calling ChangePasswordModule.profileSettingsViewModelFactory. A null from the module is rejected
 * with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc;

import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model.ChangePasswordDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.viewmodel.ChangePasswordViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChangePasswordModule_ProfileSettingsViewModelFactoryFactory
    implements Factory<ChangePasswordViewModelFactory> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChangePasswordModule_ProfileSettingsViewModelFactoryFactory(
      ChangePasswordModule module,
      Provider<ChangePasswordDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChangePasswordViewModelFactory get() {
    // The repository is fetched before the disposable. When both come from caching providers that
    // share one CompositeDisposable, as in the change-password component, the factory and the
    // repository receive the same container.
    return Preconditions.checkNotNull(
        module.profileSettingsViewModelFactory(
            repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordViewModelFactory> create(
      ChangePasswordModule module,
      Provider<ChangePasswordDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChangePasswordModule_ProfileSettingsViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}
