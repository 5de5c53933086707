/*
 * Turns a CommentService into the comments Remote data source by passing the service from its
 * provider to CommentsModule.remoteData on each get call. Its input type is the output of
 * CommentsModule_CommentServiceFactory, and its output type, Remote, is one of the inputs of
 * CommentsModule_CommentsRepoFactory.
 */
package com.fendetra.modacruzv3.pages.comments.ioc;

import com.fendetra.modacruzv3.data.request.CommentService;
import com.fendetra.modacruzv3.pages.comments.model.CommentsDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_RemoteDataFactory implements Factory<CommentsDataContract.Remote> {
  private final CommentsModule module;

  private final Provider<CommentService> commentServiceProvider;

  public CommentsModule_RemoteDataFactory(CommentsModule module,
      Provider<CommentService> commentServiceProvider) {
    this.module = module;
    this.commentServiceProvider = commentServiceProvider;
  }

  @Override
  public CommentsDataContract.Remote get() {
    // Rejects a null Remote from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.remoteData(commentServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsDataContract.Remote> create(CommentsModule module,
      Provider<CommentService> commentServiceProvider) {
    return new CommentsModule_RemoteDataFactory(module, commentServiceProvider);
  }
}
