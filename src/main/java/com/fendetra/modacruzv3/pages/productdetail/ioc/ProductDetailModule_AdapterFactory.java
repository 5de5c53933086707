/*
 * Produces a SimilarProductListAdapter on demand by passing a Picasso from its provider to the
 * module's adapter method. A null result fails with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.pages.productlist.SimilarProductListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_AdapterFactory implements Factory<SimilarProductListAdapter> {
  private final ProductDetailModule module;

  private final Provider<Picasso> picassoProvider;

  public ProductDetailModule_AdapterFactory(ProductDetailModule module,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public SimilarProductListAdapter get() {
    // No caching: each get() fetches Picasso and calls the module again, so a caller that wants
    // one shared adapter must cache it, for example with DoubleCheck.
    return Preconditions.checkNotNull(module.adapter(picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimilarProductListAdapter> create(ProductDetailModule module,
      Provider<Picasso> picassoProvider) {
    // Only stores the module and provider; neither is used until get().
    return new ProductDetailModule_AdapterFactory(module, picassoProvider);
  }
}
