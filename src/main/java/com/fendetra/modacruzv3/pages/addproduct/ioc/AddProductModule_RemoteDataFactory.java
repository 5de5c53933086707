/*
 * Supplies the add-product page's remote data contract. get() pulls one ProductService, one
 * GeneralService and one AccountSettingsService from their providers, hands them to
 * AddProductModule.remoteData and returns the result. The providers are read on every get() call
 * rather than at construction, so whether instances are shared depends on how those providers are
 * scoped.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.pages.addproduct.model.AddProductDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_RemoteDataFactory
    implements Factory<AddProductDataContract.Remote> {
  private final AddProductModule module;

  private final Provider<ProductService> serviceProvider;

  private final Provider<GeneralService> generalServiceProvider;

  private final Provider<AccountSettingsService> accountSettingsServiceProvider;

  public AddProductModule_RemoteDataFactory(
      AddProductModule module,
      Provider<ProductService> serviceProvider,
      Provider<GeneralService> generalServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.generalServiceProvider = generalServiceProvider;
    this.accountSettingsServiceProvider = accountSettingsServiceProvider;
  }

  @Override
  public AddProductDataContract.Remote get() {
    // If remoteData returns null, checkNotNull throws a NullPointerException with this message, so
    // null never reaches an injection site.
    return Preconditions.checkNotNull(
        module.remoteData(
            serviceProvider.get(), generalServiceProvider.get(), accountSettingsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static entry point does the same as the constructor: it stores the module and the
   * providers without calling any of them.
   */
  public static Factory<AddProductDataContract.Remote> create(
      AddProductModule module,
      Provider<ProductService> serviceProvider,
      Provider<GeneralService> generalServiceProvider,
      Provider<AccountSettingsService> accountSettingsServiceProvider) {
    return new AddProductModule_RemoteDataFactory(
        module, serviceProvider, generalServiceProvider, accountSettingsServiceProvider);
  }
}
