/*
 * Produces the comments notification adapter by passing an Activity and a Picasso instance, both
 * fetched from their providers on each get(), to the module's provideCommentsAdapter().
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc;

import android.app.Activity;

import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.CommentNotificationsAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideCommentsAdapterFactory implements Factory<CommentNotificationsAdapter> {
  private final NotificationsModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<Picasso> picassoProvider;

  public NotificationsModule_ProvideCommentsAdapterFactory(NotificationsModule module,
      Provider<Activity> activityProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public CommentNotificationsAdapter get() {
    // Without a cache around this factory, each get() would build a new adapter. The notifications
    // component wraps it in DoubleCheck, so there it runs once. A null from the module raises
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideCommentsAdapter(activityProvider.get(), picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentNotificationsAdapter> create(NotificationsModule module,
      Provider<Activity> activityProvider, Provider<Picasso> picassoProvider) {
    return new NotificationsModule_ProvideCommentsAdapterFactory(module, activityProvider, picassoProvider);
  }
}
