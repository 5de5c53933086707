/*
 * Builds a SearchAdapter for Dagger by passing a Picasso instance and a search repository to
 * SearchModule.adapter. The providers are stored once, and each get() call asks both of them again
 * before calling the module.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc;

import com.fendetra.modacruzv3.pages.search.adapter.SearchAdapter;
import com.fendetra.modacruzv3.pages.search.products.model.SearchContract;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_AdapterFactory implements Factory<SearchAdapter> {
  private final SearchModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SearchContract.Repository> repositoryProvider;

  public SearchModule_AdapterFactory(SearchModule module, Provider<Picasso> picassoProvider,
      Provider<SearchContract.Repository> repositoryProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchAdapter get() {
    // Picasso is fetched before the repository. A null result from the module method throws a
    // NullPointerException with this message, so no null SearchAdapter is ever returned.
    return Preconditions.checkNotNull(
        module.adapter(picassoProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchAdapter> create(SearchModule module,
      Provider<Picasso> picassoProvider, Provider<SearchContract.Repository> repositoryProvider) {
    return new SearchModule_AdapterFactory(module, picassoProvider, repositoryProvider);
  }
}
