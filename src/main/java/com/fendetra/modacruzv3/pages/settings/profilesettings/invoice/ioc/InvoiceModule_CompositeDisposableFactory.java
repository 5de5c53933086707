/*
 * Supplies a CompositeDisposable from InvoiceModule.compositeDisposable(), taking no dependencies
 * and rejecting a null result with NullPointerException.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class InvoiceModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final InvoiceModule module;

  public InvoiceModule_CompositeDisposableFactory(InvoiceModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each get() asks the module again; sharing comes only from the DoubleCheck wrapper the
    // component puts around this factory.
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(InvoiceModule module) {
    return new InvoiceModule_CompositeDisposableFactory(module);
  }
}
