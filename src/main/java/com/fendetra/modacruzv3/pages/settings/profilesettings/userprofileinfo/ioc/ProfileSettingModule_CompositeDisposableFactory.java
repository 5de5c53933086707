/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable method on every get,
 * with no caching of its own, and throws NullPointerException if the module returns null. The
 * component wraps it in DoubleCheck so that a single instance is shared.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ProfileSettingModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ProfileSettingModule module;

  public ProfileSettingModule_CompositeDisposableFactory(ProfileSettingModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ProfileSettingModule module) {
    return new ProfileSettingModule_CompositeDisposableFactory(module);
  }
}
