/*
 * Supplies the CommentListAdapter by passing the Picasso instance from its provider to the
 * module's provideCommentsAdapter method.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.pages.comments.CommentListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_ProvideCommentsAdapterFactory
    implements Factory<CommentListAdapter> {
  private final ProductDetailModule module;

  private final Provider<Picasso> picassoProvider;

  public ProductDetailModule_ProvideCommentsAdapterFactory(
      ProductDetailModule module, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public CommentListAdapter get() {
    // On every get(), Picasso is requested before the module method runs. Whether the adapter is
    // reused depends on how this factory is wrapped, and a null adapter throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCommentsAdapter(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentListAdapter> create(
      ProductDetailModule module, Provider<Picasso> picassoProvider) {
    return new ProductDetailModule_ProvideCommentsAdapterFactory(module, picassoProvider);
  }
}
