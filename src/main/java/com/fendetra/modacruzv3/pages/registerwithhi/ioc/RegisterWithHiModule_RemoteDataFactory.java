/*
 * Assembles the remote data source from the register, login and search services. Each service is
 * pulled from its provider inside get() and passed to the module's remoteData. The factory keeps
 * no instance itself, so caching depends on the wrapper. The component wraps this factory in
 * DoubleCheck, which also means the unwrapped search provider is consulted only once there.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc;

import com.fendetra.modacruzv3.data.request.LoginService;
import com.fendetra.modacruzv3.data.request.RegisterService;
import com.fendetra.modacruzv3.data.request.SearchService;
import com.fendetra.modacruzv3.pages.registerwithhi.model.RegisterWithHiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterWithHiModule_RemoteDataFactory implements Factory<RegisterWithHiContract.Remote> {
  private final RegisterWithHiModule module;

  private final Provider<RegisterService> registerServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  public RegisterWithHiModule_RemoteDataFactory(RegisterWithHiModule module,
      Provider<RegisterService> registerServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    this.module = module;
    this.registerServiceProvider = registerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public RegisterWithHiContract.Remote get() {
    // Services are requested in the order register, login, search. A null result from the module
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.remoteData(registerServiceProvider.get(), loginServiceProvider.get(), searchServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterWithHiContract.Remote> create(RegisterWithHiModule module,
      Provider<RegisterService> registerServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    return new RegisterWithHiModule_RemoteDataFactory(module, registerServiceProvider, loginServiceProvider, searchServiceProvider);
  }
}
