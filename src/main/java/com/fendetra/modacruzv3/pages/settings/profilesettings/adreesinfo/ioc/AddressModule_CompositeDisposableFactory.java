/*
 * Hands out the CompositeDisposable built by AddressModule.compositeDisposable, and calls the
 * module again on every get().
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AddressModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final AddressModule module;

  public AddressModule_CompositeDisposableFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null from the module is not passed on: checkNotNull throws a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(AddressModule module) {
    return new AddressModule_CompositeDisposableFactory(module);
  }
}
