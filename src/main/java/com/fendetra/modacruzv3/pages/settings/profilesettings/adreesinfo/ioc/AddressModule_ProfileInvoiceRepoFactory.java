/*
 * Assembles the invoice repository by giving AddressModule.profileInvoiceRepo the remote and local
 * invoice sources, a Scheduler and a CompositeDisposable. The remote source has the type produced
 * by AddressModule_RemoteInvoiceDataFactory and the local source the type made by
 * AddressModule_LocalDbFactory, so this factory sits above both in the chain. Its own output is
 * the invoice repository taken by AddressModule_ProfileSettingsViewModelFactoryFactory.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddressModule_ProfileInvoiceRepoFactory implements Factory<InvoiceDataContract.Repository> {
  private final AddressModule module;

  private final Provider<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Remote> remoteProvider;

  private final Provider<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Local> localProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The address repository and view-model factories ask for the same type. Whether they all
   * receive one shared instance depends on how this provider is scoped, not on this class.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddressModule_ProfileInvoiceRepoFactory(AddressModule module,
      Provider<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Remote> remoteProvider,
      Provider<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public InvoiceDataContract.Repository get() {
    // The providers are read in parameter order (remote, local, scheduler, disposable) on each
    // call. A null repository throws NullPointerException.
    return Preconditions.checkNotNull(module.profileInvoiceRepo(remoteProvider.get(), localProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceDataContract.Repository> create(AddressModule module,
      Provider<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Remote> remoteProvider,
      Provider<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Local> localProvider,
      Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddressModule_ProfileInvoiceRepoFactory(module, remoteProvider, localProvider, schedulerProvider, compositeDisposableProvider);
  }
}
