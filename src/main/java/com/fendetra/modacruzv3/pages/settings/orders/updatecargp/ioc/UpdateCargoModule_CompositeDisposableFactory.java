/*
 * Hands out the CompositeDisposable made by the module's compositeDisposable method, which takes
 * no other inputs.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class UpdateCargoModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final UpdateCargoModule module;

  public UpdateCargoModule_CompositeDisposableFactory(UpdateCargoModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // The module is asked again on every get, so whether callers share one instance depends on how
    // this factory is wrapped; a null result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(UpdateCargoModule module) {
    return new UpdateCargoModule_CompositeDisposableFactory(module);
  }
}
