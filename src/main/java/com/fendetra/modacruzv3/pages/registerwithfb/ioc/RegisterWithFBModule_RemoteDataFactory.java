/*
 * Builds the remote data source by calling RegisterWithFBModule.remoteData with RegisterService,
 * LoginService and SearchService, each pulled from its provider at get() time. The component
 * caches the result with DoubleCheck, so the services are requested once per component.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc;

import com.fendetra.modacruzv3.data.request.LoginService;
import com.fendetra.modacruzv3.data.request.RegisterService;
import com.fendetra.modacruzv3.data.request.SearchService;
import com.fendetra.modacruzv3.pages.registerwithfb.model.RegisterWithFBContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterWithFBModule_RemoteDataFactory implements Factory<RegisterWithFBContract.Remote> {
  private final RegisterWithFBModule module;

  private final Provider<RegisterService> registerServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  public RegisterWithFBModule_RemoteDataFactory(RegisterWithFBModule module,
      Provider<RegisterService> registerServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    this.module = module;
    this.registerServiceProvider = registerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public RegisterWithFBContract.Remote get() {
    // In the component, the register and login providers are cached and the search provider is
    // not. A second get() on this unwrapped factory would therefore reuse the first two services
    // but create a new SearchService. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.remoteData(registerServiceProvider.get(), loginServiceProvider.get(), searchServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterWithFBContract.Remote> create(RegisterWithFBModule module,
      Provider<RegisterService> registerServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    return new RegisterWithFBModule_RemoteDataFactory(module, registerServiceProvider, loginServiceProvider, searchServiceProvider);
  }
}
