/*
 * Creates a CartContract.Local by combining a FendetraDb and a Scheduler, fetched from two
 * providers, in CartModule.localDb. The constructor and the static create only keep the module and
 * the providers. All the work happens in get, which rejects a null from the module method with a
 * NullPointerException carrying a fixed message.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.cart.model.CartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_LocalDbFactory implements Factory<CartContract.Local> {
  private final CartModule module;

  /**
   * Read only inside get. Holding the provider instead of a FendetraDb defers the database lookup
   * until a Local is first requested.
   */
  private final Provider<FendetraDb> fendetraDbProvider;

  private final Provider<Scheduler> schedulerProvider;

  public CartModule_LocalDbFactory(
      CartModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Both providers are resolved per call. Whether the database is shared depends on the FendetraDb
   * binding's scope.
   */
  @Override public CartContract.Local get() {
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartContract.Local> create(
      CartModule module,
      Provider<FendetraDb> fendetraDbProvider,
      Provider<Scheduler> schedulerProvider) {
    return new CartModule_LocalDbFactory(module, fendetraDbProvider, schedulerProvider);
  }
}
