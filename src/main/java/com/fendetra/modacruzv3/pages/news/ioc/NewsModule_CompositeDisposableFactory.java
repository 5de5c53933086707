/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable method on every get
 * and rejecting a null result with a NullPointerException. Any sharing comes only from the
 * DoubleCheck wrapper that the component places around this factory.
 */
package com.fendetra.modacruzv3.pages.news.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class NewsModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final NewsModule module;

  public NewsModule_CompositeDisposableFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(NewsModule module) {
    return new NewsModule_CompositeDisposableFactory(module);
  }
}
