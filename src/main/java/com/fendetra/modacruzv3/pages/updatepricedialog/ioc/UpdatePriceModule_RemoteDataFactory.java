/*
 * Produces the update-price Remote data source by handing the ProductService from its provider to
 * module.remoteData. The factory holds no state beyond the module and the provider, so repeated
 * gets repeat both calls unless the caller caches. The component does cache it, using DoubleCheck,
 * and a null from the module throws NullPointerException with the quoted message.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc;

import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdatePriceModule_RemoteDataFactory
    implements Factory<UpdatePriceDataContract.Remote> {
  private final UpdatePriceModule module;

  private final Provider<ProductService> productServiceProvider;

  public UpdatePriceModule_RemoteDataFactory(
      UpdatePriceModule module, Provider<ProductService> productServiceProvider) {
    this.module = module;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public UpdatePriceDataContract.Remote get() {
    return Preconditions.checkNotNull(
        module.remoteData(productServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatePriceDataContract.Remote> create(
      UpdatePriceModule module, Provider<ProductService> productServiceProvider) {
    return new UpdatePriceModule_RemoteDataFactory(module, productServiceProvider);
  }
}
