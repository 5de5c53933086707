/*
 * Wires the object graph for the filter brand list screen and injects it into a
 * FilterBrandListFragment. The Builder takes a CoreComponent, which supplies Retrofit, Scheduler
 * and Context, plus an optional FilterBrandListModule. initialize chains factories from those
 * three into a ProductService, both repositories, a shared CompositeDisposable and the view model
 * factory. Bindings wrapped with DoubleCheck are built once per component instance and reused
 * across inject calls.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract;
import com.fendetra.modacruzv3.pages.filterbrandlist.FilterBrandListAdapter;
import com.fendetra.modacruzv3.pages.filterbrandlist.FilterBrandListFragment;
import com.fendetra.modacruzv3.pages.filterbrandlist.FilterBrandListFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.filterbrandlist.model.FilterBrandListDataContract;
import com.fendetra.modacruzv3.pages.filterbrandlist.viewmodel.FilterBrandListViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFilterBrandListComponent implements FilterBrandListComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private Provider<FilterBrandListDataContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Cached, so filterBrandListRepo, brandListRepo and the view model factory all receive the same
   * CompositeDisposable from one component.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<FilterBrandListDataContract.Repository> filterBrandListRepoProvider;

  private Provider<BrandListDataContract.Remote> remoteBrandDataProvider;

  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<BrandListDataContract.Local> localDbProvider;

  private Provider<BrandListDataContract.Repository> brandListRepoProvider;

  private Provider<FilterBrandListViewModelFactory> brandListViewModelFactoryProvider;

  private Provider<FilterBrandListAdapter> provideBrandAdapterProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked coreComponent.
   */
  private DaggerFilterBrandListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Not cached: every get() asks CoreComponent.retrofit() again, but its only reader is the
    // cached ProductService below, so that happens once.
    this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
    this.provideProductServiceProvider = DoubleCheck.provider(FilterBrandListModule_ProvideProductServiceFactory.create(builder.filterBrandListModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(FilterBrandListModule_RemoteDataFactory.create(builder.filterBrandListModule, provideProductServiceProvider));
    this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
    this.compositeDisposableProvider = DoubleCheck.provider(FilterBrandListModule_CompositeDisposableFactory.create(builder.filterBrandListModule));
    this.filterBrandListRepoProvider = DoubleCheck.provider(FilterBrandListModule_FilterBrandListRepoFactory.create(builder.filterBrandListModule, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    // Left unwrapped, so each get() calls module.remoteBrandData anew. Only brandListRepoProvider
    // reads it, and that provider is cached, so it runs once per component.
    this.remoteBrandDataProvider = FilterBrandListModule_RemoteBrandDataFactory.create(builder.filterBrandListModule, provideProductServiceProvider);
    this.contextProvider = new CoreComponentContextProvider(builder.coreComponent);
    // The database and localDb are also unwrapped, so each get() calls module.fendetraDb and
    // localDb again. In this graph that happens only once, when brandListRepoProvider first
    // resolves.
    this.fendetraDbProvider = FilterBrandListModule_FendetraDbFactory.create(builder.filterBrandListModule, contextProvider);
    this.localDbProvider = FilterBrandListModule_LocalDbFactory.create(builder.filterBrandListModule, fendetraDbProvider, schedulerProvider);
    // On first resolution this pulls remoteBrandData, then localDb, which builds fendetraDb from
    // the core Context. It then takes the scheduler and the shared CompositeDisposable, and keeps
    // the repository for later calls.
    this.brandListRepoProvider = DoubleCheck.provider(FilterBrandListModule_BrandListRepoFactory.create(builder.filterBrandListModule, remoteBrandDataProvider, localDbProvider, schedulerProvider, compositeDisposableProvider));
    // Its first get() triggers the whole chain above; later inject calls reuse it without touching
    // the network or database bindings again.
    this.brandListViewModelFactoryProvider = DoubleCheck.provider(FilterBrandListModule_BrandListViewModelFactoryFactory.create(builder.filterBrandListModule, filterBrandListRepoProvider, brandListRepoProvider, compositeDisposableProvider));
    // Cached too, so every fragment injected through this component gets the same adapter
    // instance.
    this.provideBrandAdapterProvider = DoubleCheck.provider(FilterBrandListModule_ProvideBrandAdapterFactory.create(builder.filterBrandListModule));
  }

  @Override
  public void inject(FilterBrandListFragment filterBrandListFragment) {
    injectFilterBrandListFragment(filterBrandListFragment);
  }

  @CanIgnoreReturnValue
  private FilterBrandListFragment injectFilterBrandListFragment(
      FilterBrandListFragment instance) {
    // Resolves values through the cached providers and hands them to the static setters, so no
    // FilterBrandListFragment_MembersInjector instance is created.
    FilterBrandListFragment_MembersInjector.injectViewModelFactory(instance, brandListViewModelFactoryProvider.get());
    FilterBrandListFragment_MembersInjector.injectBrandListAdapter(instance, provideBrandAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FilterBrandListModule filterBrandListModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * A missing module is made with its no-argument constructor. A missing CoreComponent is an
     * error, because the Retrofit, Scheduler and Context bindings have no other source.
     */
    public FilterBrandListComponent build() {
      if (filterBrandListModule == null) {
        this.filterBrandListModule = new FilterBrandListModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterBrandListComponent(this);
    }

    public Builder filterBrandListModule(FilterBrandListModule filterBrandListModule) {
      // Null is rejected at once with NullPointerException rather than left for build() to
      // default.
      this.filterBrandListModule = Preconditions.checkNotNull(filterBrandListModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts one CoreComponent method to Provider, as do the two classes below. Each get() calls the
   * component method with no caching, and a null return throws NullPointerException.
   */
  private static class CoreComponentRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreComponentSchedulerProvider implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    CoreComponentSchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreComponentContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    CoreComponentContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
