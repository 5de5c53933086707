/*
 * Supplies the FilterSpecialSelectionViewModelFactory by passing a repository and a composite
 * disposable to the module's specialSelectionViewModelFactory method. Both inputs are pulled from
 * their providers on each get(). The view model factory therefore shares a repository with others
 * only if the repository provider is scoped, and a new one is made on every call unless the module
 * caches it.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.ioc;

import com.fendetra.modacruzv3.pages.filterspecialselection.model.FilterSpecialSelectionDataContract;
import com.fendetra.modacruzv3.pages.filterspecialselection.viewmodel.FilterSpecialSelectionViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterSpecialSelectionModule_SpecialSelectionViewModelFactoryFactory implements Factory<FilterSpecialSelectionViewModelFactory> {
  private final FilterSpecialSelectionModule module;

  private final Provider<FilterSpecialSelectionDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterSpecialSelectionModule_SpecialSelectionViewModelFactoryFactory(
      FilterSpecialSelectionModule module,
      Provider<FilterSpecialSelectionDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FilterSpecialSelectionViewModelFactory get() {
    // The repository is requested before the disposable, so if the repository provider throws, the
    // disposable provider is never called. A null result from the module becomes a
    // NullPointerException with a fixed message instead of reaching the fragment.
    FilterSpecialSelectionViewModelFactory instance = module.specialSelectionViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterSpecialSelectionViewModelFactory> create(
      FilterSpecialSelectionModule module,
      Provider<FilterSpecialSelectionDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterSpecialSelectionModule_SpecialSelectionViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
