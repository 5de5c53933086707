/*
 * Hands a Picasso from its provider to CartModule.productAdapter and returns the resulting
 * BasketProductListAdapter. It has the same shape as the CartAdapter factory; only the module
 * method and the result type differ. Each get calls both again, and a null from the module fails
 * fast with NullPointerException.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import com.fendetra.modacruzv3.pages.productlist.BasketProductListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProductAdapterFactory implements Factory<BasketProductListAdapter> {
  private final CartModule module;

  private final Provider<Picasso> picassoProvider;

  public CartModule_ProductAdapterFactory(CartModule module, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override public BasketProductListAdapter get() {
    return Preconditions.checkNotNull(
        module.productAdapter(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasketProductListAdapter> create(
      CartModule module, Provider<Picasso> picassoProvider) {
    return new CartModule_ProductAdapterFactory(module, picassoProvider);
  }
}
