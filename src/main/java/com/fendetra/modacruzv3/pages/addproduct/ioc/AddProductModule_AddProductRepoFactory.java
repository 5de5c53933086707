/*
 * Builds the add-product repository by calling the module's addProductRepo method with six
 * collaborators: local stores for products, categories and brands, a remote source, a scheduler
 * and a CompositeDisposable. Each get call pulls a value from every provider and calls the module
 * again, so whether instances are shared depends on how those providers are set up. A null from
 * the module is rejected rather than passed on.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.addproduct.model.AddProductDataContract;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddProductModule_AddProductRepoFactory
    implements Factory<AddProductDataContract.Repository> {
  private final AddProductModule module;

  /**
   * The collaborators are kept as providers rather than values, so nothing is resolved until get
   * runs.
   */
  private final Provider<AddProductDataContract.Local> localProvider;

  private final Provider<CategoryListDataContract.Local> localCategoryProvider;

  private final Provider<BrandListDataContract.Local> localBrandProvider;

  private final Provider<AddProductDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddProductModule_AddProductRepoFactory(
      AddProductModule module,
      Provider<AddProductDataContract.Local> localProvider,
      Provider<CategoryListDataContract.Local> localCategoryProvider,
      Provider<BrandListDataContract.Local> localBrandProvider,
      Provider<AddProductDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.localCategoryProvider = localCategoryProvider;
    this.localBrandProvider = localBrandProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in the order listed. If
   * one throws, the later ones are not called and addProductRepo never runs. A null result throws
   * a NullPointerException with the message below instead of being returned.
   */
  @Override
  public AddProductDataContract.Repository get() {
    return Preconditions.checkNotNull(
        module.addProductRepo(
            localProvider.get(),
            localCategoryProvider.get(),
            localBrandProvider.get(),
            remoteProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the given module and providers. Nothing is resolved until
   * get is called.
   */
  public static Factory<AddProductDataContract.Repository> create(
      AddProductModule module,
      Provider<AddProductDataContract.Local> localProvider,
      Provider<CategoryListDataContract.Local> localCategoryProvider,
      Provider<BrandListDataContract.Local> localBrandProvider,
      Provider<AddProductDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddProductModule_AddProductRepoFactory(
        module,
        localProvider,
        localCategoryProvider,
        localBrandProvider,
        remoteProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
