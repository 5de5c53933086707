/*
 * Produces a ProductListAdapter from a Context and a Picasso instance through the module's
 * provideProductListAdapter. The three references stay fixed after construction.
 */
package com.fendetra.modacruzv3.pages.social.create.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.create.adapter.ProductListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePostModule_ProvideProductListAdapterFactory implements Factory<ProductListAdapter> {
  private final CreatePostModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public CreatePostModule_ProvideProductListAdapterFactory(CreatePostModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Each call resolves both Providers, in argument order, and calls the module again, so a fresh
   * adapter results unless the module or the Providers reuse one. A null return fails immediately
   * with the message shown.
   */
  @Override
  public ProductListAdapter get() {
    return Preconditions.checkNotNull(module.provideProductListAdapter(contextProvider.get(), picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListAdapter> create(CreatePostModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    return new CreatePostModule_ProvideProductListAdapterFactory(module, contextProvider, picassoProvider);
  }
}
