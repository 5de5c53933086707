/*
 * Supplies the LikerCircleAdapter from a Context and the Picasso instance through the module's
 * provideLikerCircleAdapter method. It takes the same two dependency types as the image adapter
 * factory, and which instances each receives depends on the providers passed to its constructor.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.productdetail.LikerCircleAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_ProvideLikerCircleAdapterFactory
    implements Factory<LikerCircleAdapter> {
  private final ProductDetailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public ProductDetailModule_ProvideLikerCircleAdapterFactory(
      ProductDetailModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public LikerCircleAdapter get() {
    // Both providers are read afresh on every get(), Context first. If the module returns null, a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideLikerCircleAdapter(contextProvider.get(), picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LikerCircleAdapter> create(
      ProductDetailModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    return new ProductDetailModule_ProvideLikerCircleAdapterFactory(
        module, contextProvider, picassoProvider);
  }
}
