/*
 * Supplies the CommentListAdapter by handing a Context and a Picasso instance to the module's
 * provideCommentListAdapter method. Each is fetched from its provider at call time. The result is
 * checked for null before it is returned, so a null adapter shows up as a NullPointerException
 * here rather than later in the view.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.pages.social.postdetail.adapter.CommentListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPostDetailModule_ProvideCommentListAdapterFactory
    implements Factory<CommentListAdapter> {
  private final SocialPostDetailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public SocialPostDetailModule_ProvideCommentListAdapterFactory(
      SocialPostDetailModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public CommentListAdapter get() {
    // Context is fetched before Picasso because Java evaluates arguments left to right. Nothing is
    // cached between calls.
    return Preconditions.checkNotNull(
        module.provideCommentListAdapter(contextProvider.get(), picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentListAdapter> create(
      SocialPostDetailModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    return new SocialPostDetailModule_ProvideCommentListAdapterFactory(
        module, contextProvider, picassoProvider);
  }
}
