/*
 * Sets the single viewModelFactory field of a ProductApproveDialogFragment with an
 * ApproveViewModelFactory taken from the provider given at construction.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp;

import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodelproductapprove.ApproveViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductApproveDialogFragment_MembersInjector implements MembersInjector<ProductApproveDialogFragment> {
  private final Provider<ApproveViewModelFactory> viewModelFactoryProvider;

  public ProductApproveDialogFragment_MembersInjector(
      Provider<ApproveViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProductApproveDialogFragment> create(
      Provider<ApproveViewModelFactory> viewModelFactoryProvider) {
    return new ProductApproveDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Each call asks the provider again, so injecting the same fragment twice overwrites the field
   * with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(ProductApproveDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment without a null check. It can be used alone to set the field without a
   * provider, which requires the field to be visible from this package.
   */
  public static void injectViewModelFactory(
      ProductApproveDialogFragment instance,
      ApproveViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
