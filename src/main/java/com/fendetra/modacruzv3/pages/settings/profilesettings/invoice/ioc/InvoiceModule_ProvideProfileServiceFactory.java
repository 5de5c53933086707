/*
 * Supplies a ProfileService by passing the Retrofit from its provider to
 * InvoiceModule.provideProfileService, with a null return rejected by NullPointerException.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InvoiceModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final InvoiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InvoiceModule_ProvideProfileServiceFactory(InvoiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // Nothing is cached; every get() fetches Retrofit again and calls the module, so any sharing
    // has to come from a provider that wraps this factory.
    return Preconditions.checkNotNull(
        module.provideProfileService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(InvoiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InvoiceModule_ProvideProfileServiceFactory(module, retrofitProvider);
  }
}
