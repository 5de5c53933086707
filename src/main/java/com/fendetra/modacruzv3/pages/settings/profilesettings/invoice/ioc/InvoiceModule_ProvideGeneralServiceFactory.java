/*
 * Supplies a GeneralService by passing the Retrofit from its provider to
 * InvoiceModule.provideGeneralService on each get(), turning a null return into
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InvoiceModule_ProvideGeneralServiceFactory implements Factory<GeneralService> {
  private final InvoiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InvoiceModule_ProvideGeneralServiceFactory(InvoiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    // Retrofit is read from the provider per call; the component's DoubleCheck wrapper keeps this
    // to one call, feeding the single Remote data source.
    return Preconditions.checkNotNull(
        module.provideGeneralService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(InvoiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InvoiceModule_ProvideGeneralServiceFactory(module, retrofitProvider);
  }
}
