/*
 * Produces a NewsAdapter by reading an Activity and a Picasso instance from their providers and
 * passing them to the module's provideNewsAdapter method. Every get() goes through the module
 * again, and a null adapter is rejected with a NullPointerException.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.ioc;

import android.app.Activity;

import com.fendetra.modacruzv3.pages.messaging.comments.adapter.NewsAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideNewsAdapterFactory implements Factory<NewsAdapter> {
  private final CommentsModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<Picasso> picassoProvider;

  public CommentsModule_ProvideNewsAdapterFactory(CommentsModule module,
      Provider<Activity> activityProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public NewsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideNewsAdapter(activityProvider.get(), picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and both providers without calling either provider, so no Activity or
   * Picasso is requested until get() runs.
   */
  public static Factory<NewsAdapter> create(CommentsModule module, Provider<Activity> activityProvider,
      Provider<Picasso> picassoProvider) {
    return new CommentsModule_ProvideNewsAdapterFactory(module, activityProvider, picassoProvider);}
}
