/*
 * Builds the object graph for the filter price list screen and fills a FilterPriceListFragment
 * from it. A Builder collects a required CoreComponent, which supplies the context and the
 * scheduler, and an optional FilterPriceListModule. initialize chains the module's factories into
 * providers. inject then sets the fragment's view model factory, layout manager and adapter.
 * Within one component instance the repository and the adapter are cached, while a new layout
 * manager is made on every inject.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.filterpricelist.FilterPriceListAdapter;
import com.fendetra.modacruzv3.pages.filterpricelist.FilterPriceListFragment;
import com.fendetra.modacruzv3.pages.filterpricelist.FilterPriceListFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.filterpricelist.model.FilterPriceListDataContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerFilterPriceListComponent implements FilterPriceListComponent {
  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<FilterPriceListDataContract.Local> localHomeDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<FilterPriceListDataContract.Repository> filterPriceListRepoProvider;

  private FilterPriceListModule filterPriceListModule;

  private CoreComponent coreComponent;

  private Provider<FilterPriceListAdapter> providePriceListAdapterProvider;

  private DaggerFilterPriceListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each create call captures provider fields
   * assigned above it. Moving a line up would pass a still-null field into a factory, and the
   * failure would show only later, on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = new CoreComponentContextProvider(builder.coreComponent);
    this.fendetraDbProvider = FilterPriceListModule_FendetraDbFactory.create(builder.filterPriceListModule, contextProvider);
    this.localHomeDbProvider = FilterPriceListModule_LocalHomeDbFactory.create(builder.filterPriceListModule, fendetraDbProvider);
    this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
    this.compositeDisposableProvider = FilterPriceListModule_CompositeDisposableFactory.create(builder.filterPriceListModule);
    // With DoubleCheck, the first get() builds the repository and every later get() on this
    // component reuses it. The database, local source, scheduler and disposable lookups behind the
    // repository therefore run only once.
    this.filterPriceListRepoProvider = DoubleCheck.provider(FilterPriceListModule_FilterPriceListRepoFactory.create(builder.filterPriceListModule, localHomeDbProvider, schedulerProvider, compositeDisposableProvider));
    // The module and the core component are kept as plain fields because the injection below calls
    // their methods directly instead of going through providers.
    this.filterPriceListModule = builder.filterPriceListModule;
    this.coreComponent = builder.coreComponent;
    // The adapter is cached the same way, so every fragment injected by one component shares a
    // single adapter instance.
    this.providePriceListAdapterProvider = DoubleCheck.provider(FilterPriceListModule_ProvidePriceListAdapterFactory.create(builder.filterPriceListModule));
  }

  @Override
  public void inject(FilterPriceListFragment fragment) {
    injectFilterPriceListFragment(fragment);
  }

  /**
   * Each call builds a new view model factory from the cached repository and from a disposable got
   * by calling module.compositeDisposable() directly, not through compositeDisposableProvider. The
   * layout manager is likewise rebuilt from the core component's context on each call. A null from
   * any module or component method throws NullPointerException with the given message.
   */
  @CanIgnoreReturnValue
  private FilterPriceListFragment injectFilterPriceListFragment(FilterPriceListFragment instance) {
    FilterPriceListFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(filterPriceListModule.priceListViewModelFactory(filterPriceListRepoProvider.get(), Preconditions.checkNotNull(filterPriceListModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"));
    FilterPriceListFragment_MembersInjector.injectLinearLayoutManager(instance, Preconditions.checkNotNull(filterPriceListModule.provideLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    FilterPriceListFragment_MembersInjector.injectPriceListAdapter(instance, providePriceListAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FilterPriceListModule filterPriceListModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public FilterPriceListComponent build() {
      // A missing module is replaced with a default instance, so only the core component is
      // required. Without it, build() throws IllegalStateException naming CoreComponent.
      if (filterPriceListModule == null) {
        this.filterPriceListModule = new FilterPriceListModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterPriceListComponent(this);
    }

    /**
     * Both setters reject null at once with NullPointerException and return this for chaining.
     */
    public Builder filterPriceListModule(FilterPriceListModule filterPriceListModule) {
      this.filterPriceListModule = Preconditions.checkNotNull(filterPriceListModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Asks the core component for its context on every get() and never caches it. A null context
   * throws NullPointerException.
   */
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
}
