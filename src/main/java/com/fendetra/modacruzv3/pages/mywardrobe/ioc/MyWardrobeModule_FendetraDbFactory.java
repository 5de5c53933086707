/*
 * Supplies a FendetraDb by resolving a Context from its provider and passing it to the module's
 * fendetraDb method. Each get() repeats both steps, so caching the database is left to the module
 * or to whatever wraps this factory.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyWardrobeModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final MyWardrobeModule module;

  private final Provider<Context> contextProvider;

  public MyWardrobeModule_FendetraDbFactory(MyWardrobeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // A null database from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(MyWardrobeModule module,
      Provider<Context> contextProvider) {
    return new MyWardrobeModule_FendetraDbFactory(module, contextProvider);
  }
}
