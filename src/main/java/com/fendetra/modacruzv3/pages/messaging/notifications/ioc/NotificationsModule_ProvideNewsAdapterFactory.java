/*
 * Produces the news adapter by passing an Activity and a Picasso instance, both fetched from their
 * providers on each get(), to the module's provideNewsAdapter().
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc;

import android.app.Activity;

import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.NewsAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNewsAdapterFactory implements Factory<NewsAdapter> {
  private final NotificationsModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<Picasso> picassoProvider;

  public NotificationsModule_ProvideNewsAdapterFactory(NotificationsModule module,
      Provider<Activity> activityProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public NewsAdapter get() {
    // The activity provider is read before Picasso. In the notifications component that provider
    // is cached, so the news, comments and orders adapters all get the same Activity. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideNewsAdapter(activityProvider.get(), picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsAdapter> create(NotificationsModule module,
      Provider<Activity> activityProvider, Provider<Picasso> picassoProvider) {
    return new NotificationsModule_ProvideNewsAdapterFactory(module, activityProvider, picassoProvider);
  }
}
