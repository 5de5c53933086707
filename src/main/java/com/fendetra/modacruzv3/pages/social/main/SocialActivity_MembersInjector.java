/*
 * Populates four fields of a SocialActivity: the main view-model factory, a post list adapter, a
 * hashtag list adapter and a discover list adapter. The constructor or create keeps one Provider
 * per field. injectMembers resolves each one and routes the value through a matching static setter
 * that writes the field directly, so those fields must be visible from this package. The setters
 * can also be used one by one to replace a single dependency.
 */
package com.fendetra.modacruzv3.pages.social.main;

import com.fendetra.modacruzv3.pages.social.main.adapter.DiscoverListAdapter;
import com.fendetra.modacruzv3.pages.social.main.adapter.HashtagListAdapter;
import com.fendetra.modacruzv3.pages.social.main.adapter.PostListAdapter;
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialActivity_MembersInjector implements MembersInjector<SocialActivity> {
  private final Provider<SocialMainViewModelFactory> viewModelFactoryProvider;

  /**
   * Despite its generic name, this Provider supplies the PostListAdapter, which ends up in the
   * activity's adapter field.
   */
  private final Provider<PostListAdapter> adapterProvider;

  private final Provider<HashtagListAdapter> hashtagListAdapterProvider;

  private final Provider<DiscoverListAdapter> discoverListAdapterProvider;

  public SocialActivity_MembersInjector(
      Provider<SocialMainViewModelFactory> viewModelFactoryProvider,
      Provider<PostListAdapter> adapterProvider,
      Provider<HashtagListAdapter> hashtagListAdapterProvider,
      Provider<DiscoverListAdapter> discoverListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.hashtagListAdapterProvider = hashtagListAdapterProvider;
    this.discoverListAdapterProvider = discoverListAdapterProvider;
  }

  public static MembersInjector<SocialActivity> create(
      Provider<SocialMainViewModelFactory> viewModelFactoryProvider,
      Provider<PostListAdapter> adapterProvider,
      Provider<HashtagListAdapter> hashtagListAdapterProvider,
      Provider<DiscoverListAdapter> discoverListAdapterProvider) {
    return new SocialActivity_MembersInjector(viewModelFactoryProvider, adapterProvider, hashtagListAdapterProvider, discoverListAdapterProvider);
  }

  /**
   * Fields are filled in a fixed order: view-model factory, post adapter, hashtag adapter,
   * discover adapter. If one Provider throws, every field before it is already set and the rest
   * are left untouched.
   */
  @Override
  public void injectMembers(SocialActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectHashtagListAdapter(instance, hashtagListAdapterProvider.get());
    injectDiscoverListAdapter(instance, discoverListAdapterProvider.get());
  }

  /**
   * Each static setter only assigns. It does no null check and does not inspect any value already
   * in the field.
   */
  public static void injectViewModelFactory(SocialActivity instance,
      SocialMainViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(SocialActivity instance, PostListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectHashtagListAdapter(SocialActivity instance,
      HashtagListAdapter hashtagListAdapter) {
    instance.hashtagListAdapter = hashtagListAdapter;
  }

  public static void injectDiscoverListAdapter(SocialActivity instance,
      DiscoverListAdapter discoverListAdapter) {
    instance.discoverListAdapter = discoverListAdapter;
  }
}
