/*
 * Supplies GeneralService the same way OrderService is supplied: the module's
 * provideGeneralService receives a Retrofit from the stored provider and returns the service. Both
 * services take Retrofit from a provider, so they see the same client whenever that provider
 * returns a shared one.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for creating an instance of {@link GeneralService}
 */
public final class OrderDetailPagerModule_ProvideGeneralServiceFactory implements Factory<GeneralService> {

  private final OrderDetailPagerModule module;
  private final Provider<Retrofit> retrofitProvider;

  public OrderDetailPagerModule_ProvideGeneralServiceFactory(OrderDetailPagerModule module,
                                                             Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralService get() {
    // Retrofit is resolved first. A null GeneralService from the module fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideGeneralService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralService> create(OrderDetailPagerModule module,
                                               Provider<Retrofit> retrofitProvider) {
    return new OrderDetailPagerModule_ProvideGeneralServiceFactory(module, retrofitProvider);
  }
}
