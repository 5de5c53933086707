/*
 * Wires the famous-wardrobe list screen by turning a CoreComponent and a FamousWardropeListModule
 * into the values injected into FamousWardropeListFragment. The Builder collects both and creates
 * a default module if none was given. initialize chains providers: Retrofit feeds the UserService,
 * which feeds the Remote. The Remote, a Scheduler and a CompositeDisposable feed the Repository,
 * which with that same disposable feeds the view-model factory. Retrofit, Scheduler and Picasso
 * are read from the CoreComponent on demand. Module-backed values are wrapped in DoubleCheck, so
 * each is created once per component instance.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.famouswardrope.FamousWardropeListAdapter;
import com.fendetra.modacruzv3.pages.famouswardrope.FamousWardropeListFragment;
import com.fendetra.modacruzv3.pages.famouswardrope.FamousWardropeListFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.famouswardrope.model.FamousWardopeListDataContract;
import com.fendetra.modacruzv3.pages.famouswardrope.viewmodel.FamousWardropeViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFamousWardropeListComponent implements FamousWardropeListComponent {
  /**
   * Kept after initialize so that injection can call provideLayoutManager directly, because the
   * layout manager has no cached provider.
   */
  private FamousWardropeListModule famousWardropeListModule;

  private CoreComponent coreComponent;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<FamousWardopeListDataContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<FamousWardopeListDataContract.Repository> famousUserListRepoProvider;

  private Provider<FamousWardropeViewModelFactory> famousListViewModelFactoryProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<FamousWardropeListAdapter> provideFamousWardropeAdapterProvider;

  private DaggerFamousWardropeListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
    // DoubleCheck.provider memoizes. The first get() calls the module, and every later get()
    // returns the same UserService, so the Retrofit lookup on this path also happens only once.
    this.provideUserServiceProvider = DoubleCheck.provider(FamousWardropeListModule_ProvideUserServiceFactory.create(builder.famousWardropeListModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(FamousWardropeListModule_RemoteDataFactory.create(builder.famousWardropeListModule, provideUserServiceProvider));
    this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
    // This one memoized provider is passed to both the repository and the view-model factory, so
    // within one component both receive the same CompositeDisposable.
    this.compositeDisposableProvider = DoubleCheck.provider(FamousWardropeListModule_CompositeDisposableFactory.create(builder.famousWardropeListModule));
    this.famousUserListRepoProvider = DoubleCheck.provider(FamousWardropeListModule_FamousUserListRepoFactory.create(builder.famousWardropeListModule, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.famousListViewModelFactoryProvider = DoubleCheck.provider(FamousWardropeListModule_FamousListViewModelFactoryFactory.create(builder.famousWardropeListModule, famousUserListRepoProvider, compositeDisposableProvider));
    this.picassoProvider = new CoreComponentPicassoProvider(builder.coreComponent);
    this.provideFamousWardropeAdapterProvider = DoubleCheck.provider(FamousWardropeListModule_ProvideFamousWardropeAdapterFactory.create(builder.famousWardropeListModule, picassoProvider));
    this.coreComponent = builder.coreComponent;
    this.famousWardropeListModule = builder.famousWardropeListModule;
  }

  @Override
  public void inject(FamousWardropeListFragment famousCloset) {
    injectFamousWardropeListFragment(famousCloset);
  }

  @CanIgnoreReturnValue
  private FamousWardropeListFragment injectFamousWardropeListFragment(
      FamousWardropeListFragment instance) {
    // The first get() on each memoized provider builds its whole dependency chain. Later
    // injections through this component reuse those instances.
    FamousWardropeListFragment_MembersInjector.injectViewModelFactory(instance, famousListViewModelFactoryProvider.get());
    FamousWardropeListFragment_MembersInjector.injectFamousWardropeListAdapter(instance, provideFamousWardropeAdapterProvider.get());
    // The layout manager is built anew on every injection from the core context. A null context
    // and a null layout manager both raise a NullPointerException.
    FamousWardropeListFragment_MembersInjector.injectLayoutManager(instance, Preconditions.checkNotNull(
        famousWardropeListModule.provideLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    private FamousWardropeListModule famousWardropeListModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public FamousWardropeListComponent build() {
      // A missing module is replaced with a default instance. The CoreComponent has no default and
      // must be set.
      if (famousWardropeListModule == null) {
        this.famousWardropeListModule = new FamousWardropeListModule();
      }
      if (coreComponent == null) {
        // The message reads "com.fendetra.modacruzv3.core.ioc.CoreComponent must be set".
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFamousWardropeListComponent(this);
    }

    public Builder famousWardropeListModule(FamousWardropeListModule famousWardropeListModule) {
      this.famousWardropeListModule = Preconditions.checkNotNull(famousWardropeListModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts a CoreComponent getter into a Provider so it can be passed into module factories. Each
   * get() calls the component again and rejects null.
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

  private static class CoreComponentPicassoProvider implements Provider<Picasso> {
    private final CoreComponent coreComponent;

    CoreComponentPicassoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
