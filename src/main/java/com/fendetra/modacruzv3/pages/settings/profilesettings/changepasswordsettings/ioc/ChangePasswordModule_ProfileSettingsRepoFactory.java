/*
 * Builds the change-password repository by passing a remote source, a Scheduler and a
 * CompositeDisposable to ChangePasswordModule.profileSettingsRepo. The three dependencies come
 * from providers, so whether they are shared or new depends on how those providers cache. A null
 * result from the module is turned into a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model.ChangePasswordDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChangePasswordModule_ProfileSettingsRepoFactory
    implements Factory<ChangePasswordDataContract.Repository> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChangePasswordModule_ProfileSettingsRepoFactory(
      ChangePasswordModule module,
      Provider<ChangePasswordDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChangePasswordDataContract.Repository get() {
    // Resolves the providers left to right, remote, then scheduler, then disposable, and passes
    // them in that order, matching the module method's parameter order. Each get() calls the
    // module again, so a single repository exists only when a caching wrapper sits in front of
    // this factory.
    return Preconditions.checkNotNull(
        module.profileSettingsRepo(
            remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordDataContract.Repository> create(
      ChangePasswordModule module,
      Provider<ChangePasswordDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChangePasswordModule_ProfileSettingsRepoFactory(
        module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
