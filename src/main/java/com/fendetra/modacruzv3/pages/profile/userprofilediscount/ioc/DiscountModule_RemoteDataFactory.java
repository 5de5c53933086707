/*
 * Supplies the remote discount data source by taking a DiscountService from its provider and
 * passing it to the module's remoteData method on each get. The service reaches the module only
 * through this call. A null return from remoteData is turned into an exception by checkNotNull.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc;

import com.fendetra.modacruzv3.data.request.DiscountService;
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountModule_RemoteDataFactory implements Factory<DiscountDataContract.Remote> {
  private final DiscountModule module;

  private final Provider<DiscountService> discountServiceProvider;

  public DiscountModule_RemoteDataFactory(DiscountModule module,
      Provider<DiscountService> discountServiceProvider) {
    this.module = module;
    this.discountServiceProvider = discountServiceProvider;
  }

  @Override
  public DiscountDataContract.Remote get() {
    // The service provider is asked on every call, so each result may wrap a different service
    // object unless that provider reuses one.
    return Preconditions.checkNotNull(
        module.remoteData(discountServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscountDataContract.Remote> create(DiscountModule module,
      Provider<DiscountService> discountServiceProvider) {
    return new DiscountModule_RemoteDataFactory(module, discountServiceProvider);
  }
}
