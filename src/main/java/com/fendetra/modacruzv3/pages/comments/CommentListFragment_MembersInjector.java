/*
 * Fills the five dependency fields of a CommentListFragment from five Providers. The constructor
 * or create stores the providers, and each injectMembers call asks every provider for one value
 * and passes it to the matching static setter. The setters write the fragment's fields directly,
 * so those fields must stay visible within this package. Any setter can also be called on its own
 * to set a single field without building the whole injector.
 */
package com.fendetra.modacruzv3.pages.comments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.comments.viewmodel.CommentsViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListFragment_MembersInjector implements MembersInjector<CommentListFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches new results; whether
   * those are new objects or shared ones depends on the provider.
   */
  private final Provider<CommentsViewModelFactory> viewModelFactoryProvider;

  private final Provider<CommentListAdapter> commentListAdapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Scheduler> schedulerProvider;

  public CommentListFragment_MembersInjector(
      Provider<CommentsViewModelFactory> viewModelFactoryProvider,
      Provider<CommentListAdapter> commentListAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider, Provider<Picasso> picassoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commentListAdapterProvider = commentListAdapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.picassoProvider = picassoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static counterpart of the constructor, with the same argument order; it adds no checks, so a
   * null provider only fails later, when injectMembers calls get on it.
   */
  public static MembersInjector<CommentListFragment> create(
      Provider<CommentsViewModelFactory> viewModelFactoryProvider,
      Provider<CommentListAdapter> commentListAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider, Provider<Picasso> picassoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new CommentListFragment_MembersInjector(viewModelFactoryProvider,
        commentListAdapterProvider, layoutManagerProvider, picassoProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(CommentListFragment instance) {
    // The order is fixed: view model factory, adapter, layout manager, Picasso, scheduler; if a
    // provider throws, the sequence stops and the later fields stay as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommentListAdapter(instance, commentListAdapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectViewModelFactory(CommentListFragment instance,
      CommentsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCommentListAdapter(CommentListFragment instance,
      CommentListAdapter commentListAdapter) {
    instance.commentListAdapter = commentListAdapter;
  }

  public static void injectLayoutManager(CommentListFragment instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectPicasso(CommentListFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectScheduler(CommentListFragment instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
