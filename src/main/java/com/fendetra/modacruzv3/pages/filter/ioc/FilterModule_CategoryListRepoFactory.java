/*
 * Produces the category-list Repository from a Local source, a Remote source, a Scheduler and a
 * CompositeDisposable, each resolved from its own provider and passed in that order to
 * module.categoryListRepo. There is no caching, so each get() yields whatever the module builds
 * from fresh lookups.
 */
package com.fendetra.modacruzv3.pages.filter.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterModule_CategoryListRepoFactory implements Factory<CategoryListDataContract.Repository> {
  private final FilterModule module;

  private final Provider<CategoryListDataContract.Local> localProvider;

  private final Provider<CategoryListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterModule_CategoryListRepoFactory(
      FilterModule module,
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
    // All four providers are queried on every call. If the Local provider is unscoped, each
    // repository may sit over a different Local and database object. A null repository from the
    // module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.categoryListRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; its parameter order matches the order used in get().
   */
  public static Factory<CategoryListDataContract.Repository> create(
      FilterModule module,
      Provider<CategoryListDataContract.Local> localProvider,
      Provider<CategoryListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterModule_CategoryListRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
