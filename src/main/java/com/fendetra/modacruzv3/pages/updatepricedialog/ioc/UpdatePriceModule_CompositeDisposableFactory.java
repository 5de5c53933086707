/*
 * Supplies the CompositeDisposable by calling the module's compositeDisposable() on each get,
 * turning a null result into a NullPointerException. Where a shared instance is wanted, the
 * component adds the caching by wrapping this factory.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class UpdatePriceModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final UpdatePriceModule module;

  public UpdatePriceModule_CompositeDisposableFactory(UpdatePriceModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(UpdatePriceModule module) {
    return new UpdatePriceModule_CompositeDisposableFactory(module);
  }
}
