/*
 * Creates the DiscoverWardrobeDataContract.Remote source from two service objects, DiscoverService
 * and UserService. Each one is taken from its provider when get() runs and passed to the module's
 * remotePersonData method. The DiscoverService comes through its own factory in this package, and
 * the Remote produced has the type the repository factory takes as its remoteProvider.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model.DiscoverWardrobeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoverWardrobeModule_RemotePersonDataFactory implements Factory<DiscoverWardrobeDataContract.Remote> {
  private final DiscoverWardrobeModule module;

  private final Provider<DiscoverService> discoverServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public DiscoverWardrobeModule_RemotePersonDataFactory(DiscoverWardrobeModule module,
      Provider<DiscoverService> discoverServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.discoverServiceProvider = discoverServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public DiscoverWardrobeDataContract.Remote get() {
    // DiscoverService is requested before UserService, matching the parameter order of
    // remotePersonData. A null Remote throws NullPointerException instead of reaching the
    // repository.
    return Preconditions.checkNotNull(module.remotePersonData(discoverServiceProvider.get(), userServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creation only captures the providers, so neither service is requested until get() runs.
   */
  public static Factory<DiscoverWardrobeDataContract.Remote> create(DiscoverWardrobeModule module,
      Provider<DiscoverService> discoverServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new DiscoverWardrobeModule_RemotePersonDataFactory(module, discoverServiceProvider, userServiceProvider);
  }
}
