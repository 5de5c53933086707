/*
 * Supplies the app's database object by passing the Android Context from its provider to the
 * module's fendetraDb method.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.modules.database.FendetraDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_FendetraDbFactory implements Factory<FendetraDb> {
  private final ProductDetailModule module;

  private final Provider<Context> contextProvider;

  public ProductDetailModule_FendetraDbFactory(
      ProductDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FendetraDb get() {
    // On every get(), the Context is fetched before the module method runs. If the module returns
    // null, a NullPointerException with this message is thrown, and a null stored provider also
    // fails here rather than in the constructor.
    return Preconditions.checkNotNull(
        module.fendetraDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FendetraDb> create(
      ProductDetailModule module, Provider<Context> contextProvider) {
    return new ProductDetailModule_FendetraDbFactory(module, contextProvider);
  }
}
