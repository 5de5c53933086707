/*
 * Fills the injected fields of a CategoryListFragment using a CoreComponent and a
 * CategoryListModule. A Builder collects both, and build() refuses to produce a component unless
 * both were supplied. The component keeps them for inject(). Each inject() call asks the module
 * and core component again for every object: a view-model factory built on a repository, three
 * adapters and three layout managers. The component stores no provided object itself, so any
 * sharing between calls depends on what the module's methods return.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.pages.categorylist.CategoryListFragment;
import com.fendetra.modacruzv3.pages.categorylist.CategoryListFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCategoryListComponent implements CategoryListComponent {
  /**
   * Copied from the Builder in initialize and not reassigned. build() guarantees it is non-null.
   */
  private CoreComponent coreComponent;

  /**
   * Supplies every page-specific object; the core component supplies only context, scheduler and
   * Retrofit.
   */
  private CategoryListModule categoryListModule;

  private DaggerCategoryListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No null checks are needed here because build() already rejected missing values and the Builder
   * setters rejected nulls.
   */
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    this.categoryListModule = builder.categoryListModule;
  }

  @Override
  public void inject(CategoryListFragment fragment) {
    injectCategoryListFragment(fragment);
  }

  @CanIgnoreReturnValue
  private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
    // Read the nesting from the inside out. The context feeds fendetraDb, which feeds localDb
    // together with the scheduler. Retrofit feeds provideProductService, which feeds remoteData.
    // Local, remote, the scheduler and one compositeDisposable() result build the repository. That
    // repository and a second compositeDisposable() call build the view-model factory. Every value
    // passes a null check that throws NullPointerException, with messages separating component
    // methods from @Provides methods.
    CategoryListFragment_MembersInjector.injectViewModelFactory(instance, 
        Preconditions.checkNotNull(categoryListModule.categoryListViewModelFactory(
        Preconditions.checkNotNull(categoryListModule.categoryListRepo(
        Preconditions.checkNotNull(categoryListModule.localDb(
        Preconditions.checkNotNull(categoryListModule.fendetraDb(
        Preconditions.checkNotNull(coreComponent.context(), 
        "Cannot return null from a non-@Nullable component method")), 
        "Cannot return null from a non-@Nullable @Provides method"), 
        Preconditions.checkNotNull(coreComponent.scheduler(), 
        "Cannot return null from a non-@Nullable component method")), 
        "Cannot return null from a non-@Nullable @Provides method"), 
        Preconditions.checkNotNull(categoryListModule.remoteData(
        Preconditions.checkNotNull(categoryListModule.provideProductService(
        Preconditions.checkNotNull(coreComponent.retrofit(), 
        "Cannot return null from a non-@Nullable component method")), 
        "Cannot return null from a non-@Nullable @Provides method")), 
        "Cannot return null from a non-@Nullable @Provides method"), 
        Preconditions.checkNotNull(coreComponent.scheduler(), 
        "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(categoryListModule.compositeDisposable(), 
        "Cannot return null from a non-@Nullable @Provides method")), 
        "Cannot return null from a non-@Nullable @Provides method"), 
        Preconditions.checkNotNull(categoryListModule.compositeDisposable(), 
        "Cannot return null from a non-@Nullable @Provides method")), 
        "Cannot return null from a non-@Nullable @Provides method"));
    CategoryListFragment_MembersInjector.injectCategoryListAdapter(instance, 
        Preconditions.checkNotNull(categoryListModule.provideCategoryAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    CategoryListFragment_MembersInjector.injectSubCategoryListAdapter(instance, 
        Preconditions.checkNotNull(categoryListModule.provideSubCategoryAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    CategoryListFragment_MembersInjector.injectProductSizeListAdapter(instance, 
        Preconditions.checkNotNull(categoryListModule.provideSizeAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    // This is the only layout manager whose module method takes an argument, the core component's
    // context.
    CategoryListFragment_MembersInjector.injectGridLayoutManager(instance, 
        Preconditions.checkNotNull(categoryListModule.provideGridLayoutManager(
        Preconditions.checkNotNull(coreComponent.context(), 
        "Cannot return null from a non-@Nullable component method")), 
        "Cannot return null from a non-@Nullable @Provides method"));
    CategoryListFragment_MembersInjector.injectSubCategoryLayoutManager(instance, 
        Preconditions.checkNotNull(categoryListModule.provideSubCategoryLayoutManager(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    CategoryListFragment_MembersInjector.injectSizeLayoutManager(instance, 
        Preconditions.checkNotNull(categoryListModule.provideSizeLayoutManager(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    // inject() ignores this return value, which is why the method carries @CanIgnoreReturnValue.
    return instance;
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private CategoryListModule categoryListModule;

    private Builder() {
    }

    /**
     * The module is checked before the core component, so when both are missing the exception
     * names CategoryListModule.
     */
    public CategoryListComponent build() {
      if (categoryListModule == null) {
        throw new IllegalStateException(CategoryListModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoryListComponent(this);
    }

    /**
     * A null module fails immediately with NullPointerException, not later in build(). Calling
     * this again replaces the earlier value.
     */
    public Builder categoryListModule(CategoryListModule categoryListModule) {
      this.categoryListModule = Preconditions.checkNotNull(categoryListModule);
      return this;
    }

    /**
     * As with the module setter, a null here throws at once and a repeat call overwrites.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
