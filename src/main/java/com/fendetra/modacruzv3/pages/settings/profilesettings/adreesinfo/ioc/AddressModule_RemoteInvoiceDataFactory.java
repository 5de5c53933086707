/*
 * Builds the remote invoice source, InvoiceDataContract.Remote, from two services:
 * AddressModule.remoteInvoiceData takes a GeneralService first and an AccountSettingsService
 * second. Among the factories here, it is the one that needs both services. Its result is the
 * remote argument of AddressModule_ProfileInvoiceRepoFactory. The invoice type is written fully
 * qualified throughout because the file imports no invoice types.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_RemoteInvoiceDataFactory implements Factory<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Remote> {
  private final AddressModule module;

  private final Provider<GeneralService> generalServiceProvider;

  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  public AddressModule_RemoteInvoiceDataFactory(AddressModule module,
      Provider<GeneralService> generalServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    this.module = module;
    this.generalServiceProvider = generalServiceProvider;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
  }

  @Override
  public com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Remote get() {
    // GeneralService is read before AccountSettingsService on each call. A null from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.remoteInvoiceData(generalServiceProvider.get(), accountSettingsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract.Remote> create(
      AddressModule module, Provider<GeneralService> generalServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    return new AddressModule_RemoteInvoiceDataFactory(module, generalServiceProvider, accountSettingsServiceProvider);
  }
}
