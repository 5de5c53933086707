/*
 * Supplies the ImagePagerAdapter by passing a Context and the Picasso instance, each taken from
 * its provider, to the module's provideImageAdapter method. The constructor stores both providers
 * unchecked, and create() is a static form of it.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.productdetail.ImagePagerAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_ProvideImageAdapterFactory
    implements Factory<ImagePagerAdapter> {
  private final ProductDetailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public ProductDetailModule_ProvideImageAdapterFactory(
      ProductDetailModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ImagePagerAdapter get() {
    // On each call the Context is fetched before Picasso, matching the parameter order of
    // provideImageAdapter. A null adapter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideImageAdapter(contextProvider.get(), picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePagerAdapter> create(
      ProductDetailModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    return new ProductDetailModule_ProvideImageAdapterFactory(
        module, contextProvider, picassoProvider);
  }
}
