/*
 * Fills two fields of a CommentsFragment: viewModelFactory with a CommentsViewModelFactory and
 * adapter with a NewsAdapter. injectMembers pulls one value from each provider and assigns them
 * through the static setters, the view model factory first and the adapter second. The setters can
 * also be called on their own with values already built.
 */
package com.fendetra.modacruzv3.pages.messaging.comments;

import com.fendetra.modacruzv3.pages.messaging.comments.adapter.NewsAdapter;
import com.fendetra.modacruzv3.pages.messaging.comments.viewmodel.CommentsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<CommentsViewModelFactory> viewModelFactoryProvider;

  private final Provider<NewsAdapter> adapterProvider;

  public CommentsFragment_MembersInjector(Provider<CommentsViewModelFactory> viewModelFactoryProvider,
      Provider<NewsAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<CommentsViewModelFactory> viewModelFactoryProvider,
      Provider<NewsAdapter> adapterProvider) {
    return new CommentsFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // The factory is resolved and assigned before the adapter provider is used. If the adapter
    // provider throws, the fragment is left with only its view model factory set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(CommentsFragment instance,
      CommentsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the package-visible field directly with no null check, so a null adapter is stored as
   * it is.
   */
  public static void injectAdapter(CommentsFragment instance, NewsAdapter adapter) {
    instance.adapter = adapter;
  }
}
