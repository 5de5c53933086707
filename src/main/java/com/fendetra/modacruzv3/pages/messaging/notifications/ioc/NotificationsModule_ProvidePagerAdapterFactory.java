/*
 * Supplies a NotificationPagerAdapter by pulling a news adapter, a comment-notifications adapter
 * and an order-notifications adapter from their providers and passing them, in that order, to the
 * module's providePagerAdapter method. Nothing is cached here: each get() asks all three providers
 * again and calls the module again, so any reuse depends on how the providers and this factory are
 * wrapped.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc;

import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.CommentNotificationsAdapter;
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.NewsAdapter;
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.NotificationPagerAdapter;
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.OrderNotificationsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvidePagerAdapterFactory implements Factory<NotificationPagerAdapter> {
  private final NotificationsModule module;

  private final Provider<NewsAdapter> newsAdapterProvider;

  private final Provider<CommentNotificationsAdapter> commentNotificationsAdapterProvider;

  private final Provider<OrderNotificationsAdapter> orderNotificationsAdapterProvider;

  public NotificationsModule_ProvidePagerAdapterFactory(
      NotificationsModule module,
      Provider<NewsAdapter> newsAdapterProvider,
      Provider<CommentNotificationsAdapter> commentNotificationsAdapterProvider,
      Provider<OrderNotificationsAdapter> orderNotificationsAdapterProvider) {
    this.module = module;
    this.newsAdapterProvider = newsAdapterProvider;
    this.commentNotificationsAdapterProvider = commentNotificationsAdapterProvider;
    this.orderNotificationsAdapterProvider = orderNotificationsAdapterProvider;
  }

  @Override
  public NotificationPagerAdapter get() {
    // Java evaluates the arguments left to right, so the news adapter is resolved before the
    // comment and order adapters. If the module returns null, checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePagerAdapter(
            newsAdapterProvider.get(),
            commentNotificationsAdapterProvider.get(),
            orderNotificationsAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The arguments are stored without null checks, so a null module or provider fails only later,
   * when get() runs.
   */
  public static Factory<NotificationPagerAdapter> create(
      NotificationsModule module,
      Provider<NewsAdapter> newsAdapterProvider,
      Provider<CommentNotificationsAdapter> commentNotificationsAdapterProvider,
      Provider<OrderNotificationsAdapter> orderNotificationsAdapterProvider) {
    return new NotificationsModule_ProvidePagerAdapterFactory(
        module,
        newsAdapterProvider,
        commentNotificationsAdapterProvider,
        orderNotificationsAdapterProvider);
  }
}
