/*
 * Supplies a CompositeDisposable by delegating to ChangePasswordModule.compositeDisposable and
 * throwing NullPointerException if the module returns null.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ChangePasswordModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final ChangePasswordModule module;

  public ChangePasswordModule_CompositeDisposableFactory(ChangePasswordModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Calls the module on every get(); a shared instance exists only when this factory is wrapped
    // in a caching provider.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ChangePasswordModule module) {
    return new ChangePasswordModule_CompositeDisposableFactory(module);
  }
}
