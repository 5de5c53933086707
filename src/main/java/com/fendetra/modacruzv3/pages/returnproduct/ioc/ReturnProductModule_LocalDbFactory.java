/*
 * Builds the Local data source of the return-product contract from a FendetraDb. get() first
 * resolves the database through its provider, then hands it to ReturnProductModule.localDb and
 * rejects a null return with a NullPointerException. Its output type matches the Local input that
 * the repository factory takes, and no Local instance is kept between calls.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc;

import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.returnproduct.model.ReturnProductDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReturnProductModule_LocalDbFactory implements Factory<ReturnProductDataContract.Local> {
  private final ReturnProductModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  public ReturnProductModule_LocalDbFactory(ReturnProductModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
  }

  @Override
  public ReturnProductDataContract.Local get() {
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReturnProductDataContract.Local> create(ReturnProductModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    return new ReturnProductModule_LocalDbFactory(module, fendetraDbProvider);
  }
}
