/*
 * Sets a NewsFragment's two injectable fields, viewModelFactory and adapter, from providers.
 * injectMembers takes one value from each provider and hands it to the static setters, which the
 * component also calls directly without building an instance of this class.
 */
package com.fendetra.modacruzv3.pages.news;

import com.fendetra.modacruzv3.pages.news.viewmodel.NewsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsViewModelFactory> viewModelFactoryProvider;

  private final Provider<NewsAdapter> adapterProvider;

  public NewsFragment_MembersInjector(
      Provider<NewsViewModelFactory> viewModelFactoryProvider,
      Provider<NewsAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsViewModelFactory> viewModelFactoryProvider,
      Provider<NewsAdapter> adapterProvider) {
    return new NewsFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(NewsFragment instance,
      NewsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(NewsFragment instance, NewsAdapter adapter) {
    instance.adapter = adapter;
  }
}
