/*
 * Supplies the AccountSettingsService by reading Retrofit from the stored provider and passing it
 * to the module's provideAccountSettingsService method, in the same way as the other service
 * factories in this package.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductListModule_ProvideAccountSettingsServiceFactory implements Factory<AccountSettingsService> {
  private final ProductListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductListModule_ProvideAccountSettingsServiceFactory(ProductListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call repeats both steps and keeps no stored result. If the module returns null,
   * checkNotNull throws a NullPointerException carrying the quoted message.
   */
  @Override
  public AccountSettingsService get() {  
    return Preconditions.checkNotNull(
        module.provideAccountSettingsService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsService> create(ProductListModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductListModule_ProvideAccountSettingsServiceFactory(module, retrofitProvider);
  }
}
