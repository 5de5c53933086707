/*
 * Turns a Retrofit instance into a DiscountService: get takes Retrofit from its provider and gives
 * it to the module's provideDiscountService method. The factory keeps no result, so each get
 * repeats that call. checkNotNull throws when the module returns null.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc;

import com.fendetra.modacruzv3.data.request.DiscountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscountModule_ProvideDiscountServiceFactory implements Factory<DiscountService> {
  private final DiscountModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DiscountModule_ProvideDiscountServiceFactory(DiscountModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiscountService get() {
    // Retrofit is requested only here, at get time, never in the constructor or in create.
    return Preconditions.checkNotNull(
        module.provideDiscountService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscountService> create(DiscountModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DiscountModule_ProvideDiscountServiceFactory(module, retrofitProvider);
  }
}
