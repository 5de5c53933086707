/*
 * Supplies a BrandListDataContract.Remote by handing a ProductService, resolved from
 * serviceProvider, to FilterModule.remoteBrandData. create is the static entry point, and each
 * get() goes through the module again because the factory keeps nothing but its two inputs.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterModule_RemoteBrandDataFactory implements Factory<BrandListDataContract.Remote> {
  private final FilterModule module;

  private final Provider<ProductService> serviceProvider;

  public FilterModule_RemoteBrandDataFactory(FilterModule module,
      Provider<ProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BrandListDataContract.Remote get() {
    // A null from the module method throws NullPointerException with this message, so it never
    // reaches the consumer.
    return Preconditions.checkNotNull(
        module.remoteBrandData(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandListDataContract.Remote> create(FilterModule module,
      Provider<ProductService> serviceProvider) {
    return new FilterModule_RemoteBrandDataFactory(module, serviceProvider);
  }
}
