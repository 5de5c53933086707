/*
 * Builds the object graph for the special-selection filter screen from a
 * FilterSpecialSelectionModule and a CoreComponent, then injects the fragment. The Builder
 * requires a CoreComponent, creates a default module if none was set, and passes both to
 * initialize. initialize chains the providers: the core context feeds the database, the database
 * feeds the local data source, and that source, with the core scheduler and a composite
 * disposable, feeds a repository kept once per component. Injection calls the module's methods
 * directly and writes the results through the fragment's members injector.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.filterspecialselection.FilterSpecialSelectionFragment;
import com.fendetra.modacruzv3.pages.filterspecialselection.FilterSpecialSelectionFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.filterspecialselection.model.FilterSpecialSelectionDataContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFilterSpecialSelectionComponent implements FilterSpecialSelectionComponent {
  private CoreComponent coreComponent;

  private Provider<Context> contextProvider;

  private FilterSpecialSelectionModule filterSpecialSelectionModule;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<FilterSpecialSelectionDataContract.Local> localHomeDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<FilterSpecialSelectionDataContract.Repository> specialSelectionRepoProvider;

  private DaggerFilterSpecialSelectionComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, because each factory takes the providers made
   * before it; no value is produced here, only wiring.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new CoreComponentContextProvider(builder.coreComponent);
    this.fendetraDbProvider = FilterSpecialSelectionModule_FendetraDbFactory.create(builder.filterSpecialSelectionModule, contextProvider);
    this.localHomeDbProvider = FilterSpecialSelectionModule_LocalHomeDbFactory.create(builder.filterSpecialSelectionModule, fendetraDbProvider);
    this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
    this.compositeDisposableProvider = FilterSpecialSelectionModule_CompositeDisposableFactory.create(builder.filterSpecialSelectionModule);
    // DoubleCheck makes the first get() build the repository and every later get() return that
    // same instance for this component's life; the database, local source and disposable providers
    // are not wrapped this way.
    this.specialSelectionRepoProvider = DoubleCheck.provider(FilterSpecialSelectionModule_SpecialSelectionRepoFactory.create(builder.filterSpecialSelectionModule, localHomeDbProvider, schedulerProvider, compositeDisposableProvider));
    // The module and core component are kept because injection below calls their methods directly
    // rather than going through the providers.
    this.filterSpecialSelectionModule = builder.filterSpecialSelectionModule;
    this.coreComponent = builder.coreComponent;
  }

  @Override
  public void inject(FilterSpecialSelectionFragment fragment) {
    injectFilterSpecialSelectionFragment(fragment);
  }

  @CanIgnoreReturnValue
  private FilterSpecialSelectionFragment injectFilterSpecialSelectionFragment(FilterSpecialSelectionFragment instance) {
    // The view model factory receives the single scoped repository but takes its disposable from a
    // separate compositeDisposable() call, so it shares the repository's disposable only if the
    // module returns the same object both times.
    FilterSpecialSelectionFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(filterSpecialSelectionModule.specialSelectionViewModelFactory(specialSelectionRepoProvider.get(), Preconditions.checkNotNull(filterSpecialSelectionModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"));
    // The layout manager is built on every inject call from the core context; a null context or
    // null manager throws NullPointerException with the given message.
    FilterSpecialSelectionFragment_MembersInjector.injectLinearLayoutManager(instance, Preconditions.checkNotNull(filterSpecialSelectionModule.provideLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    // provideAdapter is called once per injection, so two injected fragments each get whatever
    // that call returns.
    FilterSpecialSelectionFragment_MembersInjector.injectSpecialSelectionAdapter(instance, Preconditions.checkNotNull(filterSpecialSelectionModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    private FilterSpecialSelectionModule filterSpecialSelectionModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * The module is optional and defaults to a new instance, but a missing CoreComponent throws
     * IllegalStateException naming that class.
     */
    public FilterSpecialSelectionComponent build() {
      if(filterSpecialSelectionModule == null) {
        this.filterSpecialSelectionModule = new FilterSpecialSelectionModule();
      }
      if(coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterSpecialSelectionComponent(this);
    }

    /**
     * A null module is rejected here at once, not at build time.
     */
    public Builder filterSpecialSelectionModule(FilterSpecialSelectionModule filterSpecialSelectionModule) {
      this.filterSpecialSelectionModule = Preconditions.checkNotNull(filterSpecialSelectionModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts coreComponent.context() to a Provider so the database factory can take it; the context
   * is read at each get(), not when this object is made.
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

  /**
   * Same adaptation for the scheduler, which the repository factory reads when it builds the
   * repository.
   */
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
