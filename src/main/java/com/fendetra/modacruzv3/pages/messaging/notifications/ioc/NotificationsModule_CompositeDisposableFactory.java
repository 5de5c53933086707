/*
 * Supplies a CompositeDisposable from the notifications module's compositeDisposable() on each
 * get(), and throws NullPointerException on a null result. The notifications component wraps it in
 * DoubleCheck so that the repository and the view-model factory share one instance.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class NotificationsModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final NotificationsModule module;

  public NotificationsModule_CompositeDisposableFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(NotificationsModule module) {
    return new NotificationsModule_CompositeDisposableFactory(module);
  }
}
