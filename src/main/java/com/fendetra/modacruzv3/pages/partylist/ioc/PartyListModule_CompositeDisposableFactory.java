/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable method on each get(),
 * with no dependencies and no caching, and fails with NullPointerException if the module returns
 * null.
 */
package com.fendetra.modacruzv3.pages.partylist.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PartyListModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PartyListModule module;

  public PartyListModule_CompositeDisposableFactory(PartyListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; the module is stored as given, without a null check.
   */
  public static Factory<CompositeDisposable> create(PartyListModule module) {
    return new PartyListModule_CompositeDisposableFactory(module);
  }
}
