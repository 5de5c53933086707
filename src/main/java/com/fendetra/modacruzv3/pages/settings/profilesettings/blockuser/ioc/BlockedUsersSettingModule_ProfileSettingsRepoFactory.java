/*
 * Builds the blocked-users repository by asking its three providers for the remote source, the
 * scheduler and the CompositeDisposable, then passing them to the module's profileSettingsRepo.
 * This factory caches nothing, so each get() makes a new request down the chain.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BlockedUsersSettingModule_ProfileSettingsRepoFactory implements Factory<BlockedUsersDataContract.Repository> {
  private final BlockedUsersSettingModule module;

  private final Provider<BlockedUsersDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BlockedUsersSettingModule_ProfileSettingsRepoFactory(BlockedUsersSettingModule module,
      Provider<BlockedUsersDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BlockedUsersDataContract.Repository get() {
    // Java evaluates the arguments left to right, so the remote source is resolved before the
    // scheduler and the disposable. An exception from any provider skips the module call, and a
    // null repository throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.profileSettingsRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockedUsersDataContract.Repository> create(
      BlockedUsersSettingModule module, Provider<BlockedUsersDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BlockedUsersSettingModule_ProfileSettingsRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
