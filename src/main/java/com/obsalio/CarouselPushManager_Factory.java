/*
 * Supplies CarouselPushManager instances for dependency injection. Each get call pulls a Context
 * and a NotificationHelper from the stored providers and passes them to newInstance, which casts
 * the helper and calls the constructor.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarouselPushManager_Factory implements Factory<CarouselPushManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public CarouselPushManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.contextProvider = contextProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public CarouselPushManager get() {
    return newInstance(contextProvider.get(), notificationHelperProvider.get());
  }

  public static CarouselPushManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new CarouselPushManager_Factory(contextProvider, notificationHelperProvider);
  }

  /**
   * The helper arrives as Object and is cast to NotificationHelper, so a wrong type fails with
   * ClassCastException; the Context is passed through as is.
   */
  public static CarouselPushManager newInstance(Context context,
      Object notificationHelper) {
    return new CarouselPushManager(context, (NotificationHelper) notificationHelper);
  }
}
