/*
 * Creates the NewsAdapter that ActivityFragment receives by passing an Activity and a Picasso
 * instance from their providers to the module's provideNewsAdapter method.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.ioc;

import android.app.Activity;

import com.fendetra.modacruzv3.pages.messaging.activity.adapter.NewsAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNewsAdapterFactory implements Factory<NewsAdapter> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<Picasso> picassoProvider;

  public ActivityModule_ProvideNewsAdapterFactory(
      ActivityModule module,
      Provider<Activity> activityProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public NewsAdapter get() {
    // Each get asks both providers again. In DaggerActivityComponent the Picasso provider is
    // uncached and calls the core component each time, but this factory is itself cached, so that
    // happens once per component. A null adapter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNewsAdapter(activityProvider.get(), picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsAdapter> create(
      ActivityModule module,
      Provider<Activity> activityProvider,
      Provider<Picasso> picassoProvider) {
    return new ActivityModule_ProvideNewsAdapterFactory(module, activityProvider, picassoProvider);
  }
}
