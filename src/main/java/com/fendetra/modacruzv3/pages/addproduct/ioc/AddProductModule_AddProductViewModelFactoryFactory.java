/*
 * Supplies the add-product view model factory by passing a repository and a CompositeDisposable
 * from its providers to the module's addProductViewModelFactory method. Each get call asks both
 * providers again and calls the module again. A null result is rejected with a
 * NullPointerException.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import com.fendetra.modacruzv3.pages.addproduct.model.AddProductDataContract;
import com.fendetra.modacruzv3.pages.addproduct.viewmodel.AddProductViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddProductModule_AddProductViewModelFactoryFactory
    implements Factory<AddProductViewModelFactory> {
  private final AddProductModule module;

  private final Provider<AddProductDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddProductModule_AddProductViewModelFactoryFactory(
      AddProductModule module,
      Provider<AddProductDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The repository provider is asked before the CompositeDisposable one, so a failure in the first
   * skips the second and the module call.
   */
  @Override
  public AddProductViewModelFactory get() {
    return Preconditions.checkNotNull(
        module.addProductViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments. The module and providers are not touched until get.
   */
  public static Factory<AddProductViewModelFactory> create(
      AddProductModule module,
      Provider<AddProductDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddProductModule_AddProductViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}
