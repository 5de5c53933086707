/*
 * Produces the SearchUserViewModelFactory, the same type that SearchUserActivity_MembersInjector
 * writes into the activity. Each get resolves the repository provider, then the
 * CompositeDisposable provider, passes both to SearchUserModule.viewModelFactory, and null-checks
 * the result. When the repository provider is backed by the repository factory, resolving it
 * starts that factory's own lookups of remote, local, scheduler and disposable.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc;

import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model.SearchUserDataContract;
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.viewmodel.SearchUserViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchUserModule_ViewModelFactoryFactory implements Factory<SearchUserViewModelFactory> {
  private final SearchUserModule module;

  private final Provider<SearchUserDataContract.Repository> repositoryProvider;

  /**
   * This is the second dependency of the view model factory. It may or may not be the same
   * instance the repository receives, depending on the provider supplied.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchUserModule_ViewModelFactoryFactory(SearchUserModule module,
      Provider<SearchUserDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SearchUserViewModelFactory get() {
    return Preconditions.checkNotNull(module.viewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchUserViewModelFactory> create(SearchUserModule module,
      Provider<SearchUserDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchUserModule_ViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
