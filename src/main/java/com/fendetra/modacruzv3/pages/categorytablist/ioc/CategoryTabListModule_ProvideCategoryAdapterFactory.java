package com.fendetra.modacruzv3.pages.categorytablist.ioc;

import com.fendetra.modacruzv3.pages.categorytablist.CategoryTabListAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the tab list adapter by handing a Picasso instance, obtained from its provider on each
 * get(), to the module's provideCategoryAdapter. The result is null-checked before it is returned.
 */
public final class CategoryTabListModule_ProvideCategoryAdapterFactory implements Factory<CategoryTabListAdapter> {
  private final CategoryTabListModule module;

  private final Provider<Picasso> picassoProvider;

  public CategoryTabListModule_ProvideCategoryAdapterFactory(CategoryTabListModule module,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public CategoryTabListAdapter get() {
    // Picasso is resolved on every call, so the adapter receives whatever instance the provider
    // yields at that moment.
    return Preconditions.checkNotNull(module.provideCategoryAdapter(picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryTabListAdapter> create(CategoryTabListModule module,
      Provider<Picasso> picassoProvider) {
    return new CategoryTabListModule_ProvideCategoryAdapterFactory(module, picassoProvider);
  }
}
