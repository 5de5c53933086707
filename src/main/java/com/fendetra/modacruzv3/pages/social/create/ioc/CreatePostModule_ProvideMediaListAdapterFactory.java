/*
 * Supplies a MediaListAdapter by taking one Context and one Picasso from their Providers and
 * passing both to the module's provideMediaListAdapter. The constructor and create only hold
 * references. All work happens inside get, once per call.
 */
package com.fendetra.modacruzv3.pages.social.create.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.create.adapter.MediaListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePostModule_ProvideMediaListAdapterFactory implements Factory<MediaListAdapter> {
  private final CreatePostModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public CreatePostModule_ProvideMediaListAdapterFactory(CreatePostModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Both Providers are asked before the module method runs, Context first and then Picasso. A null
   * adapter from the module is rejected here with a NullPointerException instead of being handed
   * on.
   */
  @Override
  public MediaListAdapter get() {
    return Preconditions.checkNotNull(module.provideMediaListAdapter(contextProvider.get(), picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaListAdapter> create(CreatePostModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    return new CreatePostModule_ProvideMediaListAdapterFactory(module, contextProvider, picassoProvider);
  }
}
