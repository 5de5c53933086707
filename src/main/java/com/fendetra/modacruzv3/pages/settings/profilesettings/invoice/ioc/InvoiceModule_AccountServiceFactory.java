/*
 * Supplies an AccountSettingsService by passing the Retrofit from its provider to
 * InvoiceModule.accountService on each get(); a null result from the module throws
 * NullPointerException instead of reaching callers.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InvoiceModule_AccountServiceFactory implements Factory<AccountSettingsService> {
  private final InvoiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InvoiceModule_AccountServiceFactory(InvoiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingsService get() {
    // No caching here; DaggerInvoiceComponent wraps this factory in DoubleCheck so the module
    // method runs once per component.
    return Preconditions.checkNotNull(
        module.accountService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(InvoiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InvoiceModule_AccountServiceFactory(module, retrofitProvider);
  }
}
