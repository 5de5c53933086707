/*
 * Assembles the register Remote data source from three Retrofit-backed services: register, login
 * and search, each of the type built by a sibling factory in this package. get() resolves them in
 * that order, passes them positionally to module.remoteData and rejects a null result with a
 * NullPointerException. The Remote it returns is the first input the register repository factory
 * takes.
 */
package com.fendetra.modacruzv3.pages.register.ioc;

import com.fendetra.modacruzv3.data.request.LoginService;
import com.fendetra.modacruzv3.data.request.RegisterService;
import com.fendetra.modacruzv3.data.request.SearchService;
import com.fendetra.modacruzv3.pages.register.model.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_RemoteDataFactory implements Factory<RegisterContract.Remote> {
  private final RegisterModule module;

  private final Provider<RegisterService> registerServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  public RegisterModule_RemoteDataFactory(RegisterModule module,
      Provider<RegisterService> registerServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    this.module = module;
    this.registerServiceProvider = registerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public RegisterContract.Remote get() {
    // The argument order must match remoteData's parameters, and the three distinct service types
    // let the compiler check it. Adding a service means changing the constructor, the fields,
    // create and this call together.
    return Preconditions.checkNotNull(module.remoteData(registerServiceProvider.get(), loginServiceProvider.get(), searchServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.Remote> create(RegisterModule module,
      Provider<RegisterService> registerServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    return new RegisterModule_RemoteDataFactory(module, registerServiceProvider, loginServiceProvider, searchServiceProvider);
  }
}
