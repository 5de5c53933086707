/*
 * Builds the address repository, AddressDataContract.Repository, by passing
 * AddressModule.profileSettingsRepo the remote address source, a Scheduler and a
 * CompositeDisposable. The remote source is the type AddressModule_RemoteDataFactory produces, and
 * the resulting repository is the first dependency of
 * AddressModule_ProfileSettingsViewModelFactoryFactory. Unlike the invoice repository, it takes no
 * local source.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model.AddressDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddressModule_ProfileSettingsRepoFactory implements Factory<AddressDataContract.Repository> {
  private final AddressModule module;

  private final Provider<AddressDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddressModule_ProfileSettingsRepoFactory(AddressModule module,
      Provider<AddressDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddressDataContract.Repository get() {
    // Each get() reads all three providers afresh in argument order and calls the module once. A
    // null return becomes a NullPointerException with the message below instead of a null
    // repository.
    return Preconditions.checkNotNull(module.profileSettingsRepo(remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressDataContract.Repository> create(AddressModule module,
      Provider<AddressDataContract.Remote> remoteProvider, Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddressModule_ProfileSettingsRepoFactory(module, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
