/*
 * Provides the product list adapter by handing a Picasso instance to the module's adapter method.
 * The Picasso value is read from the stored provider on each get call.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import com.fendetra.modacruzv3.pages.productlist.ProductListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductListModule_AdapterFactory implements Factory<ProductListAdapter> {
  private final ProductListModule module;

  private final Provider<Picasso> picassoProvider;

  public ProductListModule_AdapterFactory(ProductListModule module,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Every get requests a Picasso value again and calls the module again. If adapter returns null,
   * checkNotNull throws a NullPointerException with the quoted message.
   */
  @Override
  public ProductListAdapter get() {  
    return Preconditions.checkNotNull(
        module.adapter(picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListAdapter> create(ProductListModule module, Provider<Picasso> picassoProvider) {
    return new ProductListModule_AdapterFactory(module, picassoProvider);
  }
}
