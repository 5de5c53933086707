/*
 * Wires a FilterCategoryListFragment from a FilterCategoryListModule and a CoreComponent. Builder
 * collects both, build rejects a missing one, and inject writes every field through the static
 * setters of FilterCategoryListFragment_MembersInjector. No providers or caches are kept: each
 * inject call asks the module and core component afresh, so two injected fragments share an object
 * only if the module or core component returns the same one.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.pages.filtercategorylist.FilterCategoryListFragment;
import com.fendetra.modacruzv3.pages.filtercategorylist.FilterCategoryListFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFilterCategoryListComponent implements FilterCategoryListComponent {
  private FilterCategoryListModule filterCategoryListModule;

  private CoreComponent coreComponent;

  /**
   * Only Builder.build reaches this constructor, after both builder fields have been checked for
   * null.
   */
  private DaggerFilterCategoryListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the two references once; later setter calls on the same Builder don't reach an already
   * built component.
   */
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    this.filterCategoryListModule = builder.filterCategoryListModule;
  }

  /**
   * Delegates to the private injector and drops the returned fragment, which is the same object
   * passed in.
   */
  @Override
  public void inject(FilterCategoryListFragment filterCategoryListFragment) {
    injectFilterCategoryListFragment(filterCategoryListFragment);
  }

  /**
   * Returns the same fragment it received after all seven fields are written, so callers may
   * ignore the result.
   */
  @CanIgnoreReturnValue
  private FilterCategoryListFragment injectFilterCategoryListFragment(
      FilterCategoryListFragment instance) {
    // This builds, innermost first, context to FendetraDb to Local, then retrofit to
    // ProductService to Remote, then Repository, then the view-model factory.
    // compositeDisposable() is called twice, once for the repository and once for the factory, so
    // the two share an instance only if the module returns the same one each time. Every call
    // result is checked for null.
    FilterCategoryListFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(filterCategoryListModule.categoryListViewModelFactory(Preconditions.checkNotNull(filterCategoryListModule.categoryListRepo(Preconditions.checkNotNull(filterCategoryListModule.localDb(Preconditions.checkNotNull(filterCategoryListModule.fendetraDb(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(filterCategoryListModule.remoteData(Preconditions.checkNotNull(filterCategoryListModule.provideProductService(Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(filterCategoryListModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(filterCategoryListModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"));
    // Each adapter comes from its own no-argument module method, called once per injection.
    FilterCategoryListFragment_MembersInjector.injectCategoryListAdapter(instance, Preconditions.checkNotNull(filterCategoryListModule.provideCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
    FilterCategoryListFragment_MembersInjector.injectSubCategoryListAdapter(instance, Preconditions.checkNotNull(filterCategoryListModule.provideSubCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
    FilterCategoryListFragment_MembersInjector.injectProductSizeListAdapter(instance, Preconditions.checkNotNull(filterCategoryListModule.provideSizeAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
    // Only the category layout manager is built from the core Context; the sub-category and size
    // managers take no arguments, so how they are made is up to the module.
    FilterCategoryListFragment_MembersInjector.injectCategoryLayoutManager(instance, Preconditions.checkNotNull(filterCategoryListModule.provideCategoryLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    FilterCategoryListFragment_MembersInjector.injectSubCategoryLayoutManager(instance, Preconditions.checkNotNull(filterCategoryListModule.provideSubCategoryLayoutManager(), "Cannot return null from a non-@Nullable @Provides method"));
    FilterCategoryListFragment_MembersInjector.injectSizeLayoutManager(instance, Preconditions.checkNotNull(filterCategoryListModule.provideSizeLayoutManager(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Collects the two required parts; the private constructor means instances come only from
   * builder().
   */
  public static final class Builder {
    private FilterCategoryListModule filterCategoryListModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Both parts are required: for example, builder().coreComponent(c).build() with no module
     * throws IllegalStateException naming FilterCategoryListModule's canonical class name. The
     * module is checked first, so if both are missing the message names the module.
     */
    public FilterCategoryListComponent build() {
      if (filterCategoryListModule == null) {
        throw new IllegalStateException(FilterCategoryListModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterCategoryListComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so the failure shows at this call and not
     * at build(); calling it twice keeps the last module.
     */
    public Builder filterCategoryListModule(FilterCategoryListModule filterCategoryListModule) {
      this.filterCategoryListModule = Preconditions.checkNotNull(filterCategoryListModule);
      return this;
    }

    /**
     * Same null rule as the module setter; the last core component passed wins.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
