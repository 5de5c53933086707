/*
 * Creates the discover Remote data source by fetching a DiscoverService from its provider and
 * passing it to the module's remoteData method. Its input is the type the service factory
 * produces, and its output is the type the repository factory consumes.
 */
package com.fendetra.modacruzv3.pages.discover.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;
import com.fendetra.modacruzv3.pages.discover.model.DiscoverDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoverModule_RemoteDataFactory implements Factory<DiscoverDataContract.Remote> {
  private final DiscoverModule module;

  private final Provider<DiscoverService> discoverServiceProvider;

  public DiscoverModule_RemoteDataFactory(DiscoverModule module,
      Provider<DiscoverService> discoverServiceProvider) {
    this.module = module;
    this.discoverServiceProvider = discoverServiceProvider;
  }

  @Override
  public DiscoverDataContract.Remote get() {
    // A null Remote from the module fails here with a NullPointerException, rather than surfacing
    // later inside the repository.
    return Preconditions.checkNotNull(
        module.remoteData(discoverServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverDataContract.Remote> create(DiscoverModule module,
      Provider<DiscoverService> discoverServiceProvider) {
    return new DiscoverModule_RemoteDataFactory(module, discoverServiceProvider);
  }
}
