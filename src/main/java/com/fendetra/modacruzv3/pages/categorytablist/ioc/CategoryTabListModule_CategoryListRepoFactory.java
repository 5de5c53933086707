/*
 * Produces a CategoryTabListDataContract.Repository by calling the module's categoryListRepo with
 * a local source, a remote source, a scheduler and a CompositeDisposable. Each of the four comes
 * from its own Provider. The factory holds providers rather than values, so those dependencies are
 * created only when get() runs and are requested again on every call.
 */
package com.fendetra.modacruzv3.pages.categorytablist.ioc;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CategoryTabListModule_CategoryListRepoFactory implements Factory<CategoryTabListDataContract.Repository> {
  private final CategoryTabListModule module;

  private final Provider<CategoryTabListDataContract.Local> localProvider;

  private final Provider<CategoryTabListDataContract.Remote> remoteProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CategoryTabListModule_CategoryListRepoFactory(CategoryTabListModule module,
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

  @Override
  public CategoryTabListDataContract.Repository get() {
    // The providers are evaluated left to right: local, remote, scheduler, disposable. A null
    // repository from the module becomes a NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.categoryListRepo(localProvider.get(), remoteProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<CategoryTabListDataContract.Repository> create(
      CategoryTabListModule module,
      Provider<CategoryTabListDataContract.Local> localProvider,
      Provider<CategoryTabListDataContract.Remote> remoteProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CategoryTabListModule_CategoryListRepoFactory(module, localProvider, remoteProvider, schedulerProvider, compositeDisposableProvider);
  }
}
