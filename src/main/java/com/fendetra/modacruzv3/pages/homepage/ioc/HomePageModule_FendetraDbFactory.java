/*
 * Builds a FendetraDb from a Context through HomePageModule. It has the same shape as the home
 * package's database factory but is bound to a different module class.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final HomePageModule module;

  private final Provider<Context> contextProvider;

  public HomePageModule_FendetraDbFactory(
      HomePageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // A Context is taken from the provider on every call. The module may not return null, and that
    // rule is enforced here.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(
      HomePageModule module, Provider<Context> contextProvider) {
    return new HomePageModule_FendetraDbFactory(module, contextProvider);
  }
}
