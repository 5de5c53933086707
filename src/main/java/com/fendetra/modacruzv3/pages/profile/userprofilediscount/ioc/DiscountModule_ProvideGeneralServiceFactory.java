/*
 * Does for GeneralService what the DiscountService factory does for its type. Each get asks the
 * Retrofit provider for an instance and passes it to the module's provideGeneralService method.
 * Nothing is stored between calls, and a null from the module triggers checkNotNull's exception.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscountModule_ProvideGeneralServiceFactory implements Factory<GeneralService> {
  private final DiscountModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DiscountModule_ProvideGeneralServiceFactory(DiscountModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    return Preconditions.checkNotNull(
        module.provideGeneralService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create builds a new factory on every call and does not check its arguments. A null module or
   * provider therefore only fails once get runs.
   */
  public static Factory<GeneralService> create(DiscountModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DiscountModule_ProvideGeneralServiceFactory(module, retrofitProvider);
  }
}
