/*
 * Produces the BlockedUsersViewModelFactory from a repository and a CompositeDisposable, both
 * fetched from providers on each get(). Whether the repository and the view model factory end up
 * holding the same CompositeDisposable depends on the provider handed in, because this class only
 * forwards calls.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc;

import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.viewmodel.BlockedUsersViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BlockedUsersSettingModule_ProfileSettingsViewModelFactoryFactory implements Factory<BlockedUsersViewModelFactory> {
  private final BlockedUsersSettingModule module;

  private final Provider<BlockedUsersDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BlockedUsersSettingModule_ProfileSettingsViewModelFactoryFactory(
      BlockedUsersSettingModule module,
      Provider<BlockedUsersDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BlockedUsersViewModelFactory get() {
    // The repository is resolved first, which may in turn build its remote source and scheduler.
    // The disposable is fetched next, and a null factory from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.profileSettingsViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockedUsersViewModelFactory> create(BlockedUsersSettingModule module,
      Provider<BlockedUsersDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BlockedUsersSettingModule_ProfileSettingsViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
