/*
 * Supplies the price list adapter from the module's priceAdapter method. That method needs no
 * inputs, so the module is the only thing this factory holds.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc;

import com.fendetra.modacruzv3.pages.productlist.ProductPriceListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductListModule_PriceAdapterFactory implements Factory<ProductPriceListAdapter> {
  private final ProductListModule module;

  public ProductListModule_PriceAdapterFactory(ProductListModule module) {
    this.module = module;
  }

  /**
   * Each call goes through the module again, and a null adapter triggers a NullPointerException
   * from checkNotNull.
   */
  @Override
  public ProductPriceListAdapter get() {  
    return Preconditions.checkNotNull(
        module.priceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductPriceListAdapter> create(ProductListModule module) {
    return new ProductListModule_PriceAdapterFactory(module);
  }
}
