/*
 * Builds the objects for the subcategory tab list screen and injects them into a
 * SubCategoryTabListFragment. Builder collects a required CoreComponent and an optional
 * SubCategoryListModule, and build() hands both to the constructor. initialize() then chains
 * providers: context, scheduler and Retrofit come from the CoreComponent and feed the module's
 * factories for the database, the local and remote sources, the repository and the view-model
 * factory. Providers wrapped in DoubleCheck create their object once and reuse it, while the
 * others call the module again on each request. inject() reads the providers and writes the
 * results into the fragment's fields.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract;
import com.fendetra.modacruzv3.pages.subcategorytablist.SubCategoryListAdapter;
import com.fendetra.modacruzv3.pages.subcategorytablist.SubCategoryTabListFragment;
import com.fendetra.modacruzv3.pages.subcategorytablist.SubCategoryTabListFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.subcategorytablist.viewmodel.SubCategoryListViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSubCategoryListComponent implements SubCategoryListComponent {
  private SubCategoryListModule subCategoryListModule;

  private CoreComponent coreComponent;

  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CategoryTabListDataContract.Local> localDbProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private Provider<CategoryTabListDataContract.Remote> remoteDataProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<CategoryTabListDataContract.Repository> categoryListRepoProvider;

  private Provider<SubCategoryListViewModelFactory> categoryListViewModelFactoryProvider;

  private Provider<SubCategoryListAdapter> provideCategoryAdapterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that a
   * CoreComponent was supplied.
   */
  private DaggerSubCategoryListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each provider is built from providers assigned above it. For example,
   * localDbProvider needs fendetraDbProvider and schedulerProvider, so moving it up would pass
   * null fields into its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.coreComponent);
    // Not wrapped in DoubleCheck, so every get() asks the module for a database again;
    // localDbProvider below behaves the same way.
    this.fendetraDbProvider = SubCategoryListModule_FendetraDbFactory.create(builder.subCategoryListModule, contextProvider);
    this.schedulerProvider = new SchedulerProvider(builder.coreComponent);
    this.localDbProvider = SubCategoryListModule_LocalDbFactory.create(builder.subCategoryListModule, fendetraDbProvider, schedulerProvider);
    this.retrofitProvider = new RetrofitProvider(builder.coreComponent);
    // DoubleCheck caches the first result, so the product service, remote source, disposable
    // container, repository, view-model factory and adapter are each created at most once per
    // component instance.
    this.provideProductServiceProvider = DoubleCheck.provider(SubCategoryListModule_ProvideProductServiceFactory.create(builder.subCategoryListModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(SubCategoryListModule_RemoteDataFactory.create(builder.subCategoryListModule, provideProductServiceProvider));
    // This single cached CompositeDisposable is passed to both the repository factory and the
    // view-model factory, so the two objects share it.
    this.compositeDisposableProvider = DoubleCheck.provider(SubCategoryListModule_CompositeDisposableFactory.create(builder.subCategoryListModule));
    this.categoryListRepoProvider = DoubleCheck.provider(SubCategoryListModule_CategoryListRepoFactory.create(builder.subCategoryListModule, localDbProvider, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.categoryListViewModelFactoryProvider = DoubleCheck.provider(SubCategoryListModule_CategoryListViewModelFactoryFactory.create(builder.subCategoryListModule, categoryListRepoProvider, compositeDisposableProvider));
    this.provideCategoryAdapterProvider = DoubleCheck.provider(SubCategoryListModule_ProvideCategoryAdapterFactory.create(builder.subCategoryListModule));
    // These two fields are kept only for the layout manager, which inject() gets straight from the
    // module instead of through a provider.
    this.coreComponent = builder.coreComponent;
    this.subCategoryListModule = builder.subCategoryListModule;
  }

  @Override
  public void inject(SubCategoryTabListFragment subCategoryTabListFragment) {
    injectSubCategoryTabListFragment(subCategoryTabListFragment);
  }

  @CanIgnoreReturnValue
  private SubCategoryTabListFragment injectSubCategoryTabListFragment(
      SubCategoryTabListFragment instance) {
    SubCategoryTabListFragment_MembersInjector.injectViewModelFactory(instance, categoryListViewModelFactoryProvider.get());
    SubCategoryTabListFragment_MembersInjector.injectSubCategoryListAdapter(instance, provideCategoryAdapterProvider.get());
    // The module makes a new layout manager on every inject call, using the CoreComponent's
    // context. If either call returns null, checkNotNull throws a NullPointerException with the
    // given message.
    SubCategoryTabListFragment_MembersInjector.injectCategoryLayoutManager(instance, Preconditions.checkNotNull(subCategoryListModule.provideCategoryLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Adapts the CoreComponent's context() to a Provider, asking for it again on each get() and
   * rejecting null. SchedulerProvider and RetrofitProvider below do the same for scheduler() and
   * retrofit().
   */
  private static class ContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    ContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    SchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SubCategoryListModule subCategoryListModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder subCategoryListModule(SubCategoryListModule subCategoryListModule) {
      // checkNotNull makes a null argument fail here rather than later, during build().
      this.subCategoryListModule = Preconditions.checkNotNull(subCategoryListModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * A missing module is replaced by a new default SubCategoryListModule. A missing CoreComponent
     * throws IllegalStateException, because context, scheduler and Retrofit have no other source.
     */
    public SubCategoryListComponent build() {
      if (subCategoryListModule == null) {
        this.subCategoryListModule = new SubCategoryListModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubCategoryListComponent(this);
    }
  }
}
