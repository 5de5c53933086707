/*
 * Supplies a ProductListAdapterCopy list adapter, built by the module's otherProductsAdapter
 * method from the Picasso image loader that its provider yields.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.pages.productdetail.adapter.ProductListAdapterCopy;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_OtherProductsAdapterFactory
    implements Factory<ProductListAdapterCopy> {
  private final ProductDetailModule module;

  private final Provider<Picasso> picassoProvider;

  public ProductDetailModule_OtherProductsAdapterFactory(
      ProductDetailModule module, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ProductListAdapterCopy get() {
    // The module method runs again for each request, so any reuse of one adapter depends on how
    // this factory is wrapped. A null adapter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.otherProductsAdapter(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListAdapterCopy> create(
      ProductDetailModule module, Provider<Picasso> picassoProvider) {
    return new ProductDetailModule_OtherProductsAdapterFactory(module, picassoProvider);
  }
}
