/*
 * Supplies the InnerProductListAdapter through the module's provideinnerProductListAdapter method.
 * It combines a Context and a Picasso instance, both taken from their providers only when get()
 * runs. A null result is rejected with a NullPointerException carrying the fixed message.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.postdetail.adapter.InnerProductListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPostDetailModule_ProvideinnerProductListAdapterFactory
    implements Factory<InnerProductListAdapter> {
  private final SocialPostDetailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public SocialPostDetailModule_ProvideinnerProductListAdapterFactory(
      SocialPostDetailModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public InnerProductListAdapter get() {
    // Context is resolved first, then Picasso. If either provider fails, the failure propagates
    // out of get() before the module is called.
    return Preconditions.checkNotNull(
        module.provideinnerProductListAdapter(contextProvider.get(), picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates the factory without touching the providers, so creating it resolves none of their
   * values.
   */
  public static Factory<InnerProductListAdapter> create(
      SocialPostDetailModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    return new SocialPostDetailModule_ProvideinnerProductListAdapterFactory(
        module, contextProvider, picassoProvider);
  }
}
