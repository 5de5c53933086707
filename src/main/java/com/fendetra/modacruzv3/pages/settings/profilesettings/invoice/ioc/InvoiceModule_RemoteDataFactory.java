/*
 * Supplies the invoice Remote data source by passing an AccountSettingsService and a
 * GeneralService to InvoiceModule.remoteData. Both services come from Retrofit-backed factories,
 * so one get() can lead to two Retrofit lookups through CoreComponent when neither service is
 * cached yet.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceModule_RemoteDataFactory implements Factory<InvoiceDataContract.Remote> {
  private final InvoiceModule module;

  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  private final Provider<GeneralService> generalServiceProvider;

  public InvoiceModule_RemoteDataFactory(InvoiceModule module,
      Provider<AccountSettingsService> accountSettingsServiceProvider,
      Provider<GeneralService> generalServiceProvider) {
    this.module = module;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
    this.generalServiceProvider = generalServiceProvider;
  }

  @Override
  public InvoiceDataContract.Remote get() {
    // The account service is fetched before the general service, and a null from the module throws
    // NullPointerException. Because the component caches this result under DoubleCheck, the module
    // method runs once per component unless it throws.
    return Preconditions.checkNotNull(
        module.remoteData(
            accountSettingsServiceProvider.get(), generalServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceDataContract.Remote> create(InvoiceModule module,
      Provider<AccountSettingsService> accountSettingsServiceProvider,
      Provider<GeneralService> generalServiceProvider) {
    return new InvoiceModule_RemoteDataFactory(module, accountSettingsServiceProvider, generalServiceProvider);
  }
}
