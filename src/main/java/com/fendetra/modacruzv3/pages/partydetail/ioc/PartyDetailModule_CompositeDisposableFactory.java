/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable on every get, and
 * throws NullPointerException if the module returns null. create builds a new factory around the
 * given module.
 */
package com.fendetra.modacruzv3.pages.partydetail.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PartyDetailModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PartyDetailModule module;

  public PartyDetailModule_CompositeDisposableFactory(PartyDetailModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(PartyDetailModule module) {
    return new PartyDetailModule_CompositeDisposableFactory(module);
  }
}
