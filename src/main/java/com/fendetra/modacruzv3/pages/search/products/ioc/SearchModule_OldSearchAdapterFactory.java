/*
 * Builds an OldSearchAdapter from the same two inputs as the SearchAdapter factory: a Picasso
 * instance and the search repository, passed to SearchModule.oldSearchAdapter. Both adapters
 * therefore depend on a repository, and each get() asks the providers for them again.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc;

import com.fendetra.modacruzv3.pages.search.adapter.OldSearchAdapter;
import com.fendetra.modacruzv3.pages.search.products.model.SearchContract;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_OldSearchAdapterFactory implements Factory<OldSearchAdapter> {
  private final SearchModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SearchContract.Repository> repositoryProvider;

  public SearchModule_OldSearchAdapterFactory(SearchModule module,
      Provider<Picasso> picassoProvider, Provider<SearchContract.Repository> repositoryProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OldSearchAdapter get() {
    // Picasso is fetched first, then the repository. A null from oldSearchAdapter throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.oldSearchAdapter(picassoProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OldSearchAdapter> create(SearchModule module,
      Provider<Picasso> picassoProvider, Provider<SearchContract.Repository> repositoryProvider) {
    return new SearchModule_OldSearchAdapterFactory(module, picassoProvider, repositoryProvider);
  }
}
