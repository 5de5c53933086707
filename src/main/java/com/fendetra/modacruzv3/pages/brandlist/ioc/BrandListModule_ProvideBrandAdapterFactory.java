/*
 * Supplies a BrandListAdapter from BrandListModule.provideBrandAdapter(), which takes no
 * arguments. Each get() call reaches the module method again, and a null adapter raises a
 * NullPointerException with the given message.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc;

import com.fendetra.modacruzv3.pages.brandlist.BrandListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandListModule_ProvideBrandAdapterFactory implements Factory<BrandListAdapter> {
  private final BrandListModule module;

  public BrandListModule_ProvideBrandAdapterFactory(BrandListModule module) {
    this.module = module;
  }

  @Override
  public BrandListAdapter get() {
    return Preconditions.checkNotNull(
        module.provideBrandAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandListAdapter> create(BrandListModule module) {
    return new BrandListModule_ProvideBrandAdapterFactory(module);
  }
}
