/*
 * Supplies the PostListAdapter binding, built from a Context and a Picasso image loader. The
 * constructor only stores the module and the two providers. get() resolves both providers, calls
 * the module's providePostListAdapter and null-checks the result before returning it.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.main.adapter.PostListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPostDetailModule_ProvidePostListAdapterFactory
    implements Factory<PostListAdapter> {
  private final SocialPostDetailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public SocialPostDetailModule_ProvidePostListAdapterFactory(
      SocialPostDetailModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PostListAdapter get() {
    // Each call resolves both providers again and calls the module again. If the module returns
    // null, checkNotNull throws instead of passing null on.
    return Preconditions.checkNotNull(
        module.providePostListAdapter(contextProvider.get(), picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostListAdapter> create(
      SocialPostDetailModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    return new SocialPostDetailModule_ProvidePostListAdapterFactory(
        module, contextProvider, picassoProvider);
  }
}
