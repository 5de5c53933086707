/*
 * Supplies the SplashContract.Local data source by combining a FendetraDb and a Scheduler, each
 * drawn from its provider, through SplashModule.localDb.
 */
package com.fendetra.modacruzv3.pages.splash.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.splash.model.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModule_LocalDbFactory implements Factory<SplashContract.Local> {
  private final SplashModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SplashModule_LocalDbFactory(SplashModule module, Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SplashContract.Local get() {
    // Both providers are read before the module runs, so asking for the local source also forces
    // the database to be created; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Stores the three references without calling any provider, so the wiring order alone creates
  // nothing.
  public static Factory<SplashContract.Local> create(SplashModule module,
      Provider<FendetraDb> fendetraDbProvider, Provider<Scheduler> schedulerProvider) {
    return new SplashModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}
