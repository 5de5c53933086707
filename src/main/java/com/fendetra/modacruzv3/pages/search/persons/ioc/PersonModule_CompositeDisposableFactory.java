/*
 * Supplies a CompositeDisposable by calling PersonModule.compositeDisposable() each time get()
 * runs, and rejects a null result.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PersonModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PersonModule module;

  public PersonModule_CompositeDisposableFactory(PersonModule module) {
    this.module = module;
  }

  /**
   * If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
   * given message, so callers never receive null.
   */
  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(PersonModule module) {
    return new PersonModule_CompositeDisposableFactory(module);
  }
}
