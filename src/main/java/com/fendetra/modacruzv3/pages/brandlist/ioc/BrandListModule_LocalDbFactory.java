/*
 * Supplies the brand list local data source by handing a FendetraDb and a Scheduler, both read
 * from providers on each get() call, to BrandListModule.localDb. This local source is one of the
 * four inputs the repository factory asks for, alongside the remote source, a Scheduler and a
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandListModule_LocalDbFactory implements Factory<BrandListDataContract.Local> {
  private final BrandListModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public BrandListModule_LocalDbFactory(
      BrandListModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BrandListDataContract.Local get() {
    // The FendetraDb is requested before the Scheduler. A null local source is rejected with a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandListDataContract.Local> create(
      BrandListModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new BrandListModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}
