/*
 * Supplies a CompositeDisposable by calling NotificationSettingModule.compositeDisposable() on
 * each get(); any caching is left to the caller, such as the DoubleCheck wrapper in
 * DaggerNotificationSettingComponent.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class NotificationSettingModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final NotificationSettingModule module;

  public NotificationSettingModule_CompositeDisposableFactory(NotificationSettingModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null from the module method fails here with NullPointerException rather than reaching a
    // dependent.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(NotificationSettingModule module) {
    return new NotificationSettingModule_CompositeDisposableFactory(module);
  }
}
