/*
 * Supplies a CommentListAdapter on each get call by fetching a Picasso instance and passing it to
 * CommentsModule.provideAdapter.
 */
package com.fendetra.modacruzv3.pages.comments.ioc;

import com.fendetra.modacruzv3.pages.comments.CommentListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideAdapterFactory implements Factory<CommentListAdapter> {
  private final CommentsModule module;

  private final Provider<Picasso> picassoProvider;

  public CommentsModule_ProvideAdapterFactory(CommentsModule module,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public CommentListAdapter get() {
    // The Picasso provider is read before the module method runs, so a failure there surfaces from
    // this get; a null adapter is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.provideAdapter(picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentListAdapter> create(CommentsModule module,
      Provider<Picasso> picassoProvider) {
    return new CommentsModule_ProvideAdapterFactory(module, picassoProvider);
  }
}
