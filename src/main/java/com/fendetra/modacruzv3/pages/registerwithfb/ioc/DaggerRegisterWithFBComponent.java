/*
 * Builds the object graph behind RegisterWithFBFragment from a required CoreComponent and an
 * optional RegisterWithFBModule. The Builder collects both, and initialize chains providers:
 * Retrofit from the core feeds three services, the services feed the remote data source, and that
 * remote source, the core scheduler and a CompositeDisposable feed the repository. The repository
 * and the same disposable then feed the view-model factory. injector fills the fragment's Picasso
 * and view-model factory fields. Six of the nine providers are wrapped in DoubleCheck, so each
 * component instance builds those objects once and shares them.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.LoginService;
import com.fendetra.modacruzv3.data.request.RegisterService;
import com.fendetra.modacruzv3.data.request.SearchService;
import com.fendetra.modacruzv3.pages.registerwithfb.RegisterWithFBFragment;
import com.fendetra.modacruzv3.pages.registerwithfb.RegisterWithFBFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.registerwithfb.model.RegisterWithFBContract;
import com.fendetra.modacruzv3.pages.registerwithfb.viewmodel.RegisterWithFBViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRegisterWithFBComponent implements RegisterWithFBComponent {
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<LoginService> loginServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RegisterService> registerServiceProvider;

  private Provider<SearchService> searchServiceProvider;

  private Provider<RegisterWithFBContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<RegisterWithFBContract.Repository> registerRepoProvider;

  private Provider<RegisterWithFBViewModelFactory> registerViewModelFactoryProvider;

  private CoreComponent coreComponent;

  private DaggerRegisterWithFBComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    // Retrofit is not cached here; each get() asks the core component again.
    this.retrofitProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_retrofit(builder.coreComponent);
    // Order matters because each factory stores the provider reference it is given at create time.
    // Moving a line above the assignment of a provider it uses would store null, and the first
    // get() would fail.
    this.registerServiceProvider = DoubleCheck.provider(RegisterWithFBModule_RegisterServiceFactory.create(builder.registerWithFBModule, retrofitProvider));
    this.loginServiceProvider = DoubleCheck.provider(RegisterWithFBModule_LoginServiceFactory.create(builder.registerWithFBModule, retrofitProvider));
    // SearchService has no DoubleCheck wrapper, so every get() calls module.searchService again.
    // Its only reader here is the remote data factory, and that factory's DoubleCheck wrapper
    // calls it once per component.
    this.searchServiceProvider = RegisterWithFBModule_SearchServiceFactory.create(builder.registerWithFBModule, retrofitProvider);
    this.remoteDataProvider = DoubleCheck.provider(RegisterWithFBModule_RemoteDataFactory.create(builder.registerWithFBModule, registerServiceProvider, loginServiceProvider, searchServiceProvider));
    this.schedulerProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_scheduler(builder.coreComponent);
    // Both the repository and the view-model factory receive this one cached CompositeDisposable
    // instance.
    this.compositeDisposableProvider = DoubleCheck.provider(RegisterWithFBModule_CompositeDisposableFactory.create(builder.registerWithFBModule));
    this.registerRepoProvider = DoubleCheck.provider(RegisterWithFBModule_RegisterRepoFactory.create(builder.registerWithFBModule, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.registerViewModelFactoryProvider = DoubleCheck.provider(RegisterWithFBModule_RegisterViewModelFactoryFactory.create(builder.registerWithFBModule, registerRepoProvider, compositeDisposableProvider));
  }

  @Override
  public void injector(RegisterWithFBFragment registerWithFBFragment) {
    injectRegisterWithFBFragment(registerWithFBFragment);
  }

  @CanIgnoreReturnValue
  private RegisterWithFBFragment injectRegisterWithFBFragment(RegisterWithFBFragment instance) {
    // Picasso is read from coreComponent on every injection instead of being held in a field. A
    // null result throws NullPointerException with this message.
    RegisterWithFBFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    // Because this provider is DoubleCheck-wrapped, every fragment injected by the same component
    // instance receives the same view-model factory.
    RegisterWithFBFragment_MembersInjector.injectRegisterWithFBViewModelFactory(instance, registerViewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private RegisterWithFBModule registerWithFBModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * The module is optional and defaults to a new RegisterWithFBModule. The core component is
     * required, and leaving it unset throws IllegalStateException naming the CoreComponent class.
     */
    public RegisterWithFBComponent build() {
      if (registerWithFBModule == null) {
        this.registerWithFBModule = new RegisterWithFBModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterWithFBComponent(this);
    }

    public Builder registerWithFBModule(RegisterWithFBModule registerWithFBModule) {
      // A null argument is rejected here with NullPointerException; it does not fall back to the
      // default module at build time.
      this.registerWithFBModule = Preconditions.checkNotNull(registerWithFBModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts coreComponent.scheduler() to a Provider so that it can be passed to the repository
   * factory. Each get() calls the core again and rejects a null result.
   */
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

  /**
   * Does the same for coreComponent.retrofit(); the three service factories read it lazily, on
   * their first get().
   */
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
}
