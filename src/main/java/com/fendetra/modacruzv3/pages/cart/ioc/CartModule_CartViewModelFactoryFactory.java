/*
 * Supplies a CartViewModelFactory by passing a CartContract.Repository and a CompositeDisposable
 * to CartModule.cartViewModelFactory. Both are fetched from their providers at call time. Nothing
 * is cached: every get calls the module method again, and a null result stops with a
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import com.fendetra.modacruzv3.pages.cart.model.CartContract;
import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CartModule_CartViewModelFactoryFactory implements Factory<CartViewModelFactory> {
  private final CartModule module;

  private final Provider<CartContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CartModule_CartViewModelFactoryFactory(
      CartModule module,
      Provider<CartContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override public CartViewModelFactory get() {
    // The CompositeDisposable passed here comes from its own get call, separate from any
    // disposable the repository was built with. The two are one object only when the provider
    // returns a shared instance.
    return Preconditions.checkNotNull(
        module.cartViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartViewModelFactory> create(
      CartModule module,
      Provider<CartContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CartModule_CartViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}
