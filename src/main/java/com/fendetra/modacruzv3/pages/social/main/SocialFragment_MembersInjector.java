/*
 * Injects the same four dependencies as SocialActivity_MembersInjector, but into a SocialFragment:
 * the main view-model factory and the post, hashtag and discover list adapters. One Provider per
 * field is stored at construction. injectMembers resolves them one after another and writes each
 * result straight into the fragment through a static setter. The setters need package-level access
 * to the fragment's fields and can be called individually.
 */
package com.fendetra.modacruzv3.pages.social.main;

import com.fendetra.modacruzv3.pages.social.main.adapter.DiscoverListAdapter;
import com.fendetra.modacruzv3.pages.social.main.adapter.HashtagListAdapter;
import com.fendetra.modacruzv3.pages.social.main.adapter.PostListAdapter;
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialFragment_MembersInjector implements MembersInjector<SocialFragment> {
  private final Provider<SocialMainViewModelFactory> viewModelFactoryProvider;

  /**
   * This Provider feeds the fragment's adapter field with a PostListAdapter, even though the field
   * and Provider names carry no list type.
   */
  private final Provider<PostListAdapter> adapterProvider;

  private final Provider<HashtagListAdapter> hashtagListAdapterProvider;

  private final Provider<DiscoverListAdapter> discoverListAdapterProvider;

  public SocialFragment_MembersInjector(
      Provider<SocialMainViewModelFactory> viewModelFactoryProvider,
      Provider<PostListAdapter> adapterProvider,
      Provider<HashtagListAdapter> hashtagListAdapterProvider,
      Provider<DiscoverListAdapter> discoverListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.hashtagListAdapterProvider = hashtagListAdapterProvider;
    this.discoverListAdapterProvider = discoverListAdapterProvider;
  }

  public static MembersInjector<SocialFragment> create(
      Provider<SocialMainViewModelFactory> viewModelFactoryProvider,
      Provider<PostListAdapter> adapterProvider,
      Provider<HashtagListAdapter> hashtagListAdapterProvider,
      Provider<DiscoverListAdapter> discoverListAdapterProvider) {
    return new SocialFragment_MembersInjector(viewModelFactoryProvider, adapterProvider, hashtagListAdapterProvider, discoverListAdapterProvider);
  }

  /**
   * The order matches the activity version: factory, then posts, hashtags and discover. Calling
   * this again asks all four Providers once more and overwrites every field with the new values.
   */
  @Override
  public void injectMembers(SocialFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectHashtagListAdapter(instance, hashtagListAdapterProvider.get());
    injectDiscoverListAdapter(instance, discoverListAdapterProvider.get());
  }

  public static void injectViewModelFactory(SocialFragment instance,
      SocialMainViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(SocialFragment instance, PostListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectHashtagListAdapter(SocialFragment instance,
      HashtagListAdapter hashtagListAdapter) {
    instance.hashtagListAdapter = hashtagListAdapter;
  }

  /**
   * As with the other setters, the value is assigned as given, so a null passed here clears the
   * discover list adapter.
   */
  public static void injectDiscoverListAdapter(SocialFragment instance,
      DiscoverListAdapter discoverListAdapter) {
    instance.discoverListAdapter = discoverListAdapter;
  }
}
