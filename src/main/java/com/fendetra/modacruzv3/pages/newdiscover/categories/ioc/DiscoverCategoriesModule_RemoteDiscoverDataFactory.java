/*
 * Assembles the Remote data source from three network services: GeneralService, DiscoverService
 * and UserService. get() resolves each service from its provider and passes all three to
 * DiscoverCategoriesModule.remoteDiscoverData. The resulting Remote can feed DiscoverRepoFactory
 * as its remote provider. The general and discover services can come from the Retrofit-based
 * factories alongside this one.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;
import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.newdiscover.categories.model.DiscoverCategoriesDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoverCategoriesModule_RemoteDiscoverDataFactory implements Factory<DiscoverCategoriesDataContract.Remote> {
  private final DiscoverCategoriesModule module;

  private final Provider<GeneralService> generalServiceProvider;

  private final Provider<DiscoverService> discoverServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public DiscoverCategoriesModule_RemoteDiscoverDataFactory(DiscoverCategoriesModule module,
      Provider<GeneralService> generalServiceProvider,
      Provider<DiscoverService> discoverServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.generalServiceProvider = generalServiceProvider;
    this.discoverServiceProvider = discoverServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public DiscoverCategoriesDataContract.Remote get() {
    // Providers are queried in the order general, discover, user, matching the module method's
    // parameters, and a null Remote is rejected here.
    return Preconditions.checkNotNull(module.remoteDiscoverData(generalServiceProvider.get(), discoverServiceProvider.get(), userServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverCategoriesDataContract.Remote> create(
      DiscoverCategoriesModule module, Provider<GeneralService> generalServiceProvider,
      Provider<DiscoverService> discoverServiceProvider,
      Provider<UserService> userServiceProvider) {
    // The factory holds providers rather than service instances, so each later get() may receive
    // fresh services.
    return new DiscoverCategoriesModule_RemoteDiscoverDataFactory(module, generalServiceProvider, discoverServiceProvider, userServiceProvider);
  }
}
