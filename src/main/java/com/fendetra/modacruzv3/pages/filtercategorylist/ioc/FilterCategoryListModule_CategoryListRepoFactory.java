/*
 * Supplies the category-list Repository by passing a Local source, a Remote source, a Scheduler
 * and a CompositeDisposable to the module's categoryListRepo. The Local and Remote contracts come
 * from the categorylist package. Each get() pulls one value from every provider and caches
 * nothing, so whether repositories share a database, a remote or a disposable depends on the
 * providers handed to create and on what the module returns.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterCategoryListModule_CategoryListRepoFactory implements Factory<CategoryListDataContract.Repository> {
  private final FilterCategoryListModule module;

  private final Provider<CategoryListDataContract.Local> localProvider;

  private final Provider<CategoryListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * This disposable reaches the repository separately from any disposable given to the view-model
   * factory; they are one object only if the providers return the same instance.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterCategoryListModule_CategoryListRepoFactory(FilterCategoryListModule module,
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
    // Providers are read left to right (local, remote, scheduler, disposable); an exception from
    // any of them stops the call before the module runs, and a null repository throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.categoryListRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryListDataContract.Repository> create(
      FilterCategoryListModule module, Provider<CategoryListDataContract.Local> localProvider,
      Provider<CategoryListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterCategoryListModule_CategoryListRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
