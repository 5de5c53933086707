/*
 * Builds an ActivityViewModelFactory by fetching a repository and a CompositeDisposable from their
 * providers and passing both to the module's activityViewModelFactory method.
 * DaggerActivityComponent wraps this factory in a cache, so there get runs once per component.
 * Used alone, each get returns whatever the module method builds from freshly fetched provider
 * values.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.ioc;

import com.fendetra.modacruzv3.pages.messaging.activity.model.ActivityDataContract;
import com.fendetra.modacruzv3.pages.messaging.activity.viewmodel.ActivityViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ActivityViewModelFactoryFactory
    implements Factory<ActivityViewModelFactory> {
  private final ActivityModule module;

  private final Provider<ActivityDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ActivityModule_ActivityViewModelFactoryFactory(
      ActivityModule module,
      Provider<ActivityDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ActivityViewModelFactory get() {
    // A null from the module method raises NullPointerException with this message instead of
    // reaching the fragment.
    return Preconditions.checkNotNull(
        module.activityViewModelFactory(
            repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityViewModelFactory> create(
      ActivityModule module,
      Provider<ActivityDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ActivityModule_ActivityViewModelFactoryFactory(
        module, repositoryProvider, compositeDisposableProvider);
  }
}
