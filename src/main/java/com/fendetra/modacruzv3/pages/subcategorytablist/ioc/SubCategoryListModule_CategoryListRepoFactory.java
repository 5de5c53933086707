/*
 * Produces the repository by asking each of four providers for its object: local source, remote
 * source, scheduler and disposable container. It passes them to the module's categoryListRepo
 * method. The factory caches nothing itself; DaggerSubCategoryListComponent wraps it in
 * DoubleCheck, which makes the repository a single instance per component.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubCategoryListModule_CategoryListRepoFactory implements Factory<CategoryTabListDataContract.Repository> {
  private final SubCategoryListModule module;

  private final Provider<CategoryTabListDataContract.Local> localProvider;

  private final Provider<CategoryTabListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubCategoryListModule_CategoryListRepoFactory(SubCategoryListModule module,
      Provider<CategoryTabListDataContract.Local> localProvider,
      Provider<CategoryTabListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The provider get() calls run in argument order before the module method runs. A null result
   * from the module raises a NullPointerException instead of reaching the caller.
   */
  @Override
  public CategoryTabListDataContract.Repository get() {
    return Preconditions.checkNotNull(
        module.categoryListRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments, so no provider is called until get().
   */
  public static Factory<CategoryTabListDataContract.Repository> create(
      SubCategoryListModule module, Provider<CategoryTabListDataContract.Local> localProvider,
      Provider<CategoryTabListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubCategoryListModule_CategoryListRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
