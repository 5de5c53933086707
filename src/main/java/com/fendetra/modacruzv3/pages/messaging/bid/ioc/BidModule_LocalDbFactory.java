/*
 * Builds the bid screen's local data source by handing a FendetraDb to BidModule.localDb.
 * DaggerBidComponent leaves this factory and its database provider unwrapped, so each request for
 * the local source runs localDb again. The repository that consumes it is wrapped in DoubleCheck,
 * which in this component limits that to one call.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc;

import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.messaging.bid.model.BidDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BidModule_LocalDbFactory implements Factory<BidDataContract.Local> {
  private final BidModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  public BidModule_LocalDbFactory(
      BidModule module, Provider<FendetraDb> fendetraDbProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
  }

  @Override
  public BidDataContract.Local get() {
    // Asks fendetraDbProvider for a database each time, so the number of database objects depends
    // on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.localDb(fendetraDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BidDataContract.Local> create(
      BidModule module, Provider<FendetraDb> fendetraDbProvider) {
    return new BidModule_LocalDbFactory(module, fendetraDbProvider);
  }
}
