/*
 * Builds a ProfileViewModelFactory by first asking the disposable provider for a
 * CompositeDisposable and then handing it to ProfileModule.profileViewModelFactory. Each get
 * repeats both calls unless the caller caches the result.
 */
package com.fendetra.modacruzv3.pages.profile.ioc;

import com.fendetra.modacruzv3.pages.profile.model.ProfileViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileModule_ProfileViewModelFactoryFactory implements Factory<ProfileViewModelFactory> {
  private final ProfileModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfileModule_ProfileViewModelFactoryFactory(ProfileModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfileViewModelFactory get() {
    // The disposable is fetched before the module call, so with DaggerProfileComponent's cached
    // provider every result gets the same disposable. An uncached provider would give each result
    // its own disposable. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.profileViewModelFactory(compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileViewModelFactory> create(ProfileModule module,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfileModule_ProfileViewModelFactoryFactory(module, compositeDisposableProvider);
  }
}
