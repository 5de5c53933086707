/*
 * Turns the Retrofit instance into a GeneralService through AddressModule.provideGeneralService.
 * The remote invoice source takes this service, while the remote address source uses
 * AccountSettingsService instead.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressModule_ProvideGeneralServiceFactory implements Factory<GeneralService> {
  private final AddressModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddressModule_ProvideGeneralServiceFactory(AddressModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    // Each call gets a Retrofit instance from the provider and hands it to the module. A
    // GeneralService that comes back null is turned into NullPointerException.
    return Preconditions.checkNotNull(module.provideGeneralService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(AddressModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AddressModule_ProvideGeneralServiceFactory(module, retrofitProvider);
  }
}
