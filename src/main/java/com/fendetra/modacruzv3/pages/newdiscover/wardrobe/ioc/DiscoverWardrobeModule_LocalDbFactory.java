/*
 * Builds the DiscoverWardrobeDataContract.Local source by handing a FendetraDb from its provider
 * to the module's localDb method. It sits between the database factory and the repository factory,
 * since its result type matches the localProvider that DiscoverWardrobeModule_PersonRepoFactory
 * takes.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc;

import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model.DiscoverWardrobeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoverWardrobeModule_LocalDbFactory implements Factory<DiscoverWardrobeDataContract.Local> {
  private final DiscoverWardrobeModule module;

  private final Provider<FendetraDb> fendetraDbProvider;

  public DiscoverWardrobeModule_LocalDbFactory(DiscoverWardrobeModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    this.module = module;
    this.fendetraDbProvider = fendetraDbProvider;
  }

  @Override
  public DiscoverWardrobeDataContract.Local get() {
    // fendetraDbProvider is asked on every call, so an unscoped database provider yields a new
    // database for each Local. A null from localDb throws NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNull(module.localDb(fendetraDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverWardrobeDataContract.Local> create(DiscoverWardrobeModule module,
      Provider<FendetraDb> fendetraDbProvider) {
    return new DiscoverWardrobeModule_LocalDbFactory(module, fendetraDbProvider);
  }
}
