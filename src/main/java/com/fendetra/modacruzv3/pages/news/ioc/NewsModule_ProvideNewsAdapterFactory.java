/*
 * Produces a NewsAdapter from the module's provideNewsAdapter method, passing an Activity and a
 * Picasso drawn from their providers on each get.
 */
package com.fendetra.modacruzv3.pages.news.ioc;

import android.app.Activity;

import com.fendetra.modacruzv3.pages.news.NewsAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsAdapterFactory implements Factory<NewsAdapter> {
  private final NewsModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<Picasso> picassoProvider;

  public NewsModule_ProvideNewsAdapterFactory(NewsModule module,
      Provider<Activity> activityProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public NewsAdapter get() {
    // Without a memoizing wrapper, each call would create a new adapter and fetch Picasso again.
    // The component wraps this factory in DoubleCheck, so one adapter serves every injection. A
    // null adapter throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideNewsAdapter(activityProvider.get(), picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsAdapter> create(NewsModule module,
      Provider<Activity> activityProvider, Provider<Picasso> picassoProvider) {
    return new NewsModule_ProvideNewsAdapterFactory(module, activityProvider, picassoProvider);
  }
}
