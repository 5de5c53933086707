/*
 * Supplies the PostListAdapter, which needs both a Context and a Picasso image loader: get()
 * resolves the two providers, passes them to the module's providePostListAdapter, and throws
 * NullPointerException if the module returns null.
 */
package com.fendetra.modacruzv3.pages.social.main.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.main.adapter.PostListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialMainModule_ProvidePostListAdapterFactory
    implements Factory<PostListAdapter> {
  private final SocialMainModule module;

  private final Provider<Context> contextProvider;

  /**
   * Held as a Provider rather than a Picasso, so no loader is created until get() runs.
   */
  private final Provider<Picasso> picassoProvider;

  public SocialMainModule_ProvidePostListAdapterFactory(
    SocialMainModule module,
    Provider<Context> contextProvider,
    Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PostListAdapter get() {
    // The Context is resolved before Picasso because Java evaluates arguments left to right; a
    // failure in the first stops the second from being fetched.
    return Preconditions.checkNotNull(
        module.providePostListAdapter(contextProvider.get(), picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostListAdapter> create(
    SocialMainModule module,
    Provider<Context> contextProvider,
    Provider<Picasso> picassoProvider) {
    return new SocialMainModule_ProvidePostListAdapterFactory(
        module, contextProvider, picassoProvider);
  }
}
