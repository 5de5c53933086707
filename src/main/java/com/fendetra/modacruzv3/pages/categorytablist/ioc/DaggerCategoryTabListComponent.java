/*
 * Wires the category tab list screen: it turns a CoreComponent and a CategoryTabListModule into a
 * chain of providers, then fills a CategoryTabListFragment with a view-model factory, an adapter
 * and a layout manager. Data flows from the core's context, scheduler and Retrofit through the
 * database, local and remote sources into the repository, and from there into the view-model
 * factory. Providers wrapped in DoubleCheck cache their first result. So the product service,
 * remote source, CompositeDisposable, repository, view-model factory and adapter are each built at
 * most once per component and shared by every inject call. A component exists only after
 * Builder.build has succeeded.
 */
package com.fendetra.modacruzv3.pages.categorytablist.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.categorytablist.CategoryTabListAdapter;
import com.fendetra.modacruzv3.pages.categorytablist.CategoryTabListFragment;
import com.fendetra.modacruzv3.pages.categorytablist.CategoryTabListFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract;
import com.fendetra.modacruzv3.pages.categorytablist.viewmodel.CategoryTabListViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerCategoryTabListComponent implements CategoryTabListComponent {
  /**
   * Kept only so injectCategoryTabListFragment can ask the core for a context directly; the
   * provider wrappers below hold their own reference to the core.
   */
  private CoreComponent coreComponent;

  private CategoryTabListModule categoryTabListModule;

  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Not cached, so each get asks the module for a new local source and database; within this
   * component it is read only by the cached repository provider, so in practice it is built once.
   */
  private Provider<CategoryTabListDataContract.Local> localDbProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private Provider<CategoryTabListDataContract.Remote> remoteDataProvider;

  /**
   * One cached instance goes to both the repository and the view-model factory, so the two share
   * the same disposable container.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<CategoryTabListDataContract.Repository> categoryListRepoProvider;

  private Provider<CategoryTabListViewModelFactory> categoryListViewModelFactoryProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<CategoryTabListAdapter> provideCategoryAdapterProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or core
   * component.
   */
  private DaggerCategoryTabListComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields assigned before it. Moving a line
   * above the assignments it depends on would pass a null provider into that factory.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_context(builder.coreComponent);
    this.fendetraDbProvider = CategoryTabListModule_FendetraDbFactory.create(builder.categoryTabListModule, contextProvider);
    this.schedulerProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_scheduler(builder.coreComponent);
    this.localDbProvider = CategoryTabListModule_LocalDbFactory.create(builder.categoryTabListModule, fendetraDbProvider, schedulerProvider);
    this.retrofitProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_retrofit(builder.coreComponent);
    // Cached, so every remote source built on it shares one ProductService per component.
    this.provideProductServiceProvider = DoubleCheck.provider(CategoryTabListModule_ProvideProductServiceFactory.create(builder.categoryTabListModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(CategoryTabListModule_RemoteDataFactory.create(builder.categoryTabListModule, provideProductServiceProvider));
    this.compositeDisposableProvider = DoubleCheck.provider(CategoryTabListModule_CompositeDisposableFactory.create(builder.categoryTabListModule));
    // The repository combines the uncached local source with the cached remote source, the core
    // scheduler and the shared CompositeDisposable.
    this.categoryListRepoProvider = DoubleCheck.provider(CategoryTabListModule_CategoryListRepoFactory.create(builder.categoryTabListModule, localDbProvider, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.categoryListViewModelFactoryProvider = DoubleCheck.provider(CategoryTabListModule_CategoryListViewModelFactoryFactory.create(builder.categoryTabListModule, categoryListRepoProvider, compositeDisposableProvider));
    this.picassoProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_picasso(builder.coreComponent);
    this.provideCategoryAdapterProvider = DoubleCheck.provider(CategoryTabListModule_ProvideCategoryAdapterFactory.create(builder.categoryTabListModule, picassoProvider));
    // These two fields are read only by injectCategoryTabListFragment, to build the layout
    // manager.
    this.coreComponent = builder.coreComponent;
    this.categoryTabListModule = builder.categoryTabListModule;
  }

  @Override
  public void inject(CategoryTabListFragment categoryTabListFragment) {
    injectCategoryTabListFragment(categoryTabListFragment);
  }

  @CanIgnoreReturnValue
  private CategoryTabListFragment injectCategoryTabListFragment(CategoryTabListFragment instance) {
    // The first two values come from cached providers, so every fragment injected by this
    // component receives the same view-model factory and the same adapter instance.
    CategoryTabListFragment_MembersInjector.injectViewModelFactory(instance, categoryListViewModelFactoryProvider.get());
    CategoryTabListFragment_MembersInjector.injectCategoryTabListAdapter(instance, provideCategoryAdapterProvider.get());
    // Unlike the other two, the layout manager is built anew on each injection from the core
    // context. A null context or a null module result throws NullPointerException with the given
    // message.
    CategoryTabListFragment_MembersInjector.injectCategoryLayoutManager(instance, Preconditions.checkNotNull(categoryTabListModule.provideCategoryLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    private CategoryTabListModule categoryTabListModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one fails here with IllegalStateException naming the
     * class, rather than later during injection.
     */
    public CategoryTabListComponent build() {
      if (categoryTabListModule == null) {
        throw new IllegalStateException(CategoryTabListModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoryTabListComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, so build's null check only catches a
     * setter that was never called.
     */
    public Builder categoryTabListModule(CategoryTabListModule categoryTabListModule) {
      this.categoryTabListModule = Preconditions.checkNotNull(categoryTabListModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Forwards to the core component on every get without caching and turns a null result into
   * NullPointerException; the three classes below do the same for the scheduler, Retrofit and
   * Picasso.
   */
  private static class com_fendetra_modacruzv3_core_ioc_CoreComponent_context implements Provider<Context> {
    private final CoreComponent coreComponent;

    com_fendetra_modacruzv3_core_ioc_CoreComponent_context(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fendetra_modacruzv3_core_ioc_CoreComponent_scheduler implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    com_fendetra_modacruzv3_core_ioc_CoreComponent_scheduler(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fendetra_modacruzv3_core_ioc_CoreComponent_retrofit implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    com_fendetra_modacruzv3_core_ioc_CoreComponent_retrofit(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fendetra_modacruzv3_core_ioc_CoreComponent_picasso implements Provider<Picasso> {
    private final CoreComponent coreComponent;

    com_fendetra_modacruzv3_core_ioc_CoreComponent_picasso(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
