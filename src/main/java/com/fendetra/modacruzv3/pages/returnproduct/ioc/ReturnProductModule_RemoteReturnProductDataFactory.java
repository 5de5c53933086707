/*
 * Builds the Remote data source of the return-product contract from a GeneralService and a
 * ProductService, passing both to ReturnProductModule.remoteReturnProductData. Each get() resolves
 * both service providers and calls the module again, and nothing is cached. A null from the module
 * becomes a NullPointerException. The result has the Remote type that the repository factory takes
 * as input.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc;

import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.returnproduct.model.ReturnProductDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReturnProductModule_RemoteReturnProductDataFactory implements Factory<ReturnProductDataContract.Remote> {
  private final ReturnProductModule module;

  private final Provider<GeneralService> generalServiceProvider;

  /**
   * This provider supplies the ProductService. The GeneralService comes from the field above.
   */
  private final Provider<ProductService> serviceProvider;

  public ReturnProductModule_RemoteReturnProductDataFactory(ReturnProductModule module,
      Provider<GeneralService> generalServiceProvider, Provider<ProductService> serviceProvider) {
    this.module = module;
    this.generalServiceProvider = generalServiceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReturnProductDataContract.Remote get() {
    // The general service is resolved before the product service, in the same order as the module
    // method's parameters.
    return Preconditions.checkNotNull(module.remoteReturnProductData(generalServiceProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReturnProductDataContract.Remote> create(ReturnProductModule module,
      Provider<GeneralService> generalServiceProvider, Provider<ProductService> serviceProvider) {
    return new ReturnProductModule_RemoteReturnProductDataFactory(module, generalServiceProvider, serviceProvider);
  }
}
