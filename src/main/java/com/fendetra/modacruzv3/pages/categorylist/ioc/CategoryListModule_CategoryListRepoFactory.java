/*
 * Produces the category list repository by asking the module to build it from a local source, a
 * remote source, a Scheduler and a CompositeDisposable. Each of these is taken from its provider
 * on every get() call.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CategoryListModule_CategoryListRepoFactory implements Factory<CategoryListDataContract.Repository> {
  private final CategoryListModule module;

  private final Provider<CategoryListDataContract.Local> localProvider;

  private final Provider<CategoryListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CategoryListModule_CategoryListRepoFactory(CategoryListModule module,
      Provider<CategoryListDataContract.Local> localProvider,
      Provider<CategoryListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CategoryListDataContract.Repository get() {
    // Providers are read left to right, local first and composite disposable last. If the module
    // returns null, Preconditions.checkNotNull throws NullPointerException with the given message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(module.categoryListRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor: it stores the module and providers and resolves nothing
   * until get() runs.
   */
  public static Factory<CategoryListDataContract.Repository> create(CategoryListModule module,
      Provider<CategoryListDataContract.Local> localProvider,
      Provider<CategoryListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CategoryListModule_CategoryListRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
