/*
 * Fills the injected fields of a PostDetailActivity: injectMembers pulls one value from each of
 * four providers and writes them, in order, into viewModelFactory, adapter, productsAdapter and
 * picasso. The static inject methods each do one assignment and can be called on their own;
 * because they write the fields from another class, those fields cannot be private. Unlike the
 * factories, no null check runs here, so a provider returning null leaves that field null.
 */
package com.fendetra.modacruzv3.pages.social.postdetail;

import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory;
import com.fendetra.modacruzv3.pages.social.postdetail.adapter.CommentListAdapter;
import com.fendetra.modacruzv3.pages.social.postdetail.adapter.InnerProductListAdapter;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  /**
   * The post detail screen takes the social main view model factory type rather than one of its
   * own.
   */
  private final Provider<SocialMainViewModelFactory> viewModelFactoryProvider;

  private final Provider<CommentListAdapter> adapterProvider;

  private final Provider<InnerProductListAdapter> productsAdapterProvider;

  private final Provider<Picasso> picassoProvider;

  public PostDetailActivity_MembersInjector(
      Provider<SocialMainViewModelFactory> viewModelFactoryProvider,
      Provider<CommentListAdapter> adapterProvider,
      Provider<InnerProductListAdapter> productsAdapterProvider,
      Provider<Picasso> picassoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.productsAdapterProvider = productsAdapterProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Must run before the activity reads any of these fields; each call fetches new values from
   * every provider and overwrites whatever was set before.
   */
  @Override
  public void injectMembers(PostDetailActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectProductsAdapter(instance, productsAdapterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<PostDetailActivity> create(
      Provider<SocialMainViewModelFactory> viewModelFactoryProvider,
      Provider<CommentListAdapter> adapterProvider,
      Provider<InnerProductListAdapter> productsAdapterProvider,
      Provider<Picasso> picassoProvider) {
    return new PostDetailActivity_MembersInjector(
        viewModelFactoryProvider, adapterProvider, productsAdapterProvider, picassoProvider);
  }

  /**
   * A direct field write with no checks, so passing null clears the field.
   */
  public static void injectViewModelFactory(
      PostDetailActivity instance, SocialMainViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(PostDetailActivity instance, CommentListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectProductsAdapter(
      PostDetailActivity instance, InnerProductListAdapter productsAdapter) {
    instance.productsAdapter = productsAdapter;
  }

  public static void injectPicasso(PostDetailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
