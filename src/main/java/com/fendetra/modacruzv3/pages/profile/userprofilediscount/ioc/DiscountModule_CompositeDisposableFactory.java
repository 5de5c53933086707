/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable method on every get,
 * and it has no dependencies of its own. If the module returns null, checkNotNull throws with the
 * message shown rather than returning null.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class DiscountModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final DiscountModule module;

  public DiscountModule_CompositeDisposableFactory(DiscountModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(DiscountModule module) {
    return new DiscountModule_CompositeDisposableFactory(module);
  }
}
