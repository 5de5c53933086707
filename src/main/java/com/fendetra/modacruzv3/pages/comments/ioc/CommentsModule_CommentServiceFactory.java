/*
 * Supplies a CommentService on every get call by fetching a Retrofit instance from its provider
 * and passing it to CommentsModule.commentService.
 */
package com.fendetra.modacruzv3.pages.comments.ioc;

import com.fendetra.modacruzv3.data.request.CommentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommentsModule_CommentServiceFactory implements Factory<CommentService> {
  private final CommentsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CommentsModule_CommentServiceFactory(CommentsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentService get() {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(module.commentService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentService> create(CommentsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CommentsModule_CommentServiceFactory(module, retrofitProvider);
  }
}
