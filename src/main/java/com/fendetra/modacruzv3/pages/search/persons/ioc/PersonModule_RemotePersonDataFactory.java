/*
 * Builds the remote person data source from three network services: DiscoverService, UserService
 * and SearchService. A provider for each is stored at construction. get() resolves them in that
 * order before calling PersonModule.remotePersonData.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc;

import com.fendetra.modacruzv3.data.request.DiscoverService;
import com.fendetra.modacruzv3.data.request.SearchService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.search.persons.model.PersonDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_RemotePersonDataFactory implements Factory<PersonDataContract.Remote> {
  private final PersonModule module;

  private final Provider<DiscoverService> discoverServiceProvider;

  /**
   * The constructor and create take discover, then user, then search, matching the module method's
   * parameters. All three service types differ, so mixing up the providers would fail to compile.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  public PersonModule_RemotePersonDataFactory(PersonModule module,
      Provider<DiscoverService> discoverServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    this.module = module;
    this.discoverServiceProvider = discoverServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  /**
   * The discover, user and search services are resolved in sequence, so an exception from one
   * provider prevents the later ones from running. A null data source throws NullPointerException.
   */
  @Override
  public PersonDataContract.Remote get() {
    return Preconditions.checkNotNull(module.remotePersonData(discoverServiceProvider.get(), userServiceProvider.get(), searchServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonDataContract.Remote> create(PersonModule module,
      Provider<DiscoverService> discoverServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    return new PersonModule_RemotePersonDataFactory(module, discoverServiceProvider, userServiceProvider, searchServiceProvider);
  }
}
