/*
 * Builds the ProductListAdapter for Dagger by asking
 * SocialWardrobeModule.provideProductListAdapter for it. The module receives a Context and a
 * Picasso taken from two providers at the moment get() is called, not when the factory is built.
 * Nothing is cached here, so each get() runs the module method again.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.wardrobe.adapter.ProductListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialWardrobeModule_ProvideProductListAdapterFactory implements Factory<ProductListAdapter> {
  private final SocialWardrobeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public SocialWardrobeModule_ProvideProductListAdapterFactory(SocialWardrobeModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ProductListAdapter get() {
    // Context is fetched before Picasso, matching the module method's parameter order. A null
    // result throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(module.provideProductListAdapter(contextProvider.get(), picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListAdapter> create(SocialWardrobeModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    return new SocialWardrobeModule_ProvideProductListAdapterFactory(module, contextProvider, picassoProvider);
  }
}
