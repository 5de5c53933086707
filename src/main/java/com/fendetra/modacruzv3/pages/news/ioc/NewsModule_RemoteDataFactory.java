/*
 * Produces the remote news data source by passing a UserService, fetched from its provider on each
 * get, to the module's remoteData method.
 */
package com.fendetra.modacruzv3.pages.news.ioc;

import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.news.model.NewsDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModule_RemoteDataFactory implements Factory<NewsDataContract.Remote> {
  private final NewsModule module;

  private final Provider<UserService> userServiceProvider;

  public NewsModule_RemoteDataFactory(NewsModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public NewsDataContract.Remote get() {
    // While the component's memoized providers are still empty, resolving the service here is what
    // first asks CoreComponent for Retrofit. A null remote source throws a NullPointerException.
    return Preconditions.checkNotNull(module.remoteData(userServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDataContract.Remote> create(NewsModule module,
      Provider<UserService> userServiceProvider) {
    return new NewsModule_RemoteDataFactory(module, userServiceProvider);
  }
}
