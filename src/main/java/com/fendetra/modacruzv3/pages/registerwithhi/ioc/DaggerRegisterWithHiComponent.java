/*
 * Builds the object graph behind the register-with-hi fragment. Retrofit and a scheduler from
 * CoreComponent feed three services, then a remote data source, then a repository, and finally a
 * view-model factory, which is injected into the fragment along with Picasso. Builder collects the
 * module and CoreComponent, build() creates the component, and initialize wires every provider
 * once, in dependency order. Most links are wrapped in DoubleCheck so that one instance is shared
 * for the component's lifetime. The Retrofit, scheduler and search service providers are not
 * wrapped.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.LoginService;
import com.fendetra.modacruzv3.data.request.RegisterService;
import com.fendetra.modacruzv3.data.request.SearchService;
import com.fendetra.modacruzv3.pages.registerwithhi.RegisterWithHiFragment;
import com.fendetra.modacruzv3.pages.registerwithhi.RegisterWithHiFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.registerwithhi.model.RegisterWithHiContract;
import com.fendetra.modacruzv3.pages.registerwithhi.viewmodel.RegisterWithHiViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRegisterWithHiComponent implements RegisterWithHiComponent {
  private CoreComponent coreComponent;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RegisterService> registerServiceProvider;

  private Provider<LoginService> loginServiceProvider;

  private Provider<SearchService> searchServiceProvider;

  private Provider<RegisterWithHiContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<RegisterWithHiContract.Repository> registerRepoProvider;

  private Provider<RegisterWithHiViewModelFactory> registerViewModelFactoryProvider;

  private DaggerRegisterWithHiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    // Nothing is cached here: every get() asks CoreComponent.retrofit() again.
    this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
    // Providers are assigned in dependency order. If a factory were created before its input
    // provider field was set, it would capture null and throw NullPointerException on its first
    // get().
    this.registerServiceProvider =
        DoubleCheck.provider(
            RegisterWithHiModule_RegisterServiceFactory.create(
                builder.registerWithHiModule, retrofitProvider));
    this.loginServiceProvider =
        DoubleCheck.provider(
            RegisterWithHiModule_LoginServiceFactory.create(
                builder.registerWithHiModule, retrofitProvider));
    // This provider is left unwrapped, so each get() calls the module again. In this component
    // only remoteDataProvider reads it, and that provider is cached, so a search service is
    // created only once.
    this.searchServiceProvider =
        RegisterWithHiModule_SearchServiceFactory.create(
            builder.registerWithHiModule, retrofitProvider);
    this.remoteDataProvider =
        DoubleCheck.provider(
            RegisterWithHiModule_RemoteDataFactory.create(
                builder.registerWithHiModule,
                registerServiceProvider,
                loginServiceProvider,
                searchServiceProvider));
    this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
    // Both the repository and the view-model factory receive this single cached
    // CompositeDisposable. Clearing or disposing it through one therefore affects subscriptions
    // added through the other.
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            RegisterWithHiModule_CompositeDisposableFactory.create(
                builder.registerWithHiModule));
    this.registerRepoProvider =
        DoubleCheck.provider(
            RegisterWithHiModule_RegisterRepoFactory.create(
                builder.registerWithHiModule,
                remoteDataProvider,
                schedulerProvider,
                compositeDisposableProvider));
    // Nothing in this chain is created here. The first injection's get() builds the repository,
    // remote data source and services in turn.
    this.registerViewModelFactoryProvider =
        DoubleCheck.provider(
            RegisterWithHiModule_RegisterViewModelFactoryFactory.create(
                builder.registerWithHiModule,
                registerRepoProvider,
                compositeDisposableProvider));
  }

  @Override
  public void injector(RegisterWithHiFragment target) {
    injectRegisterWithHiFragment(target);
  }

  @CanIgnoreReturnValue
  private RegisterWithHiFragment injectRegisterWithHiFragment(RegisterWithHiFragment instance) {
    // Picasso is fetched from CoreComponent on every injection and is not cached here. A null
    // return throws NullPointerException with this message.
    RegisterWithHiFragment_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            coreComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    // Because this provider is cached, every fragment injected by the same component receives the
    // same view-model factory instance.
    RegisterWithHiFragment_MembersInjector.injectRegisterWithHiViewModelFactory(
        instance, registerViewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private RegisterWithHiModule registerWithHiModule;

    private CoreComponent coreComponent;

    private Builder() {}

    public Builder registerWithHiModule(RegisterWithHiModule registerWithHiModule) {
      // A null argument is rejected right away with NullPointerException, not later in build().
      this.registerWithHiModule = Preconditions.checkNotNull(registerWithHiModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public RegisterWithHiComponent build() {
      // The module is optional: a no-argument RegisterWithHiModule is created when none was
      // supplied.
      if (registerWithHiModule == null) {
        this.registerWithHiModule = new RegisterWithHiModule();
      }
      // CoreComponent has no default, so build() throws IllegalStateException naming the class if
      // coreComponent(...) was never called.
      if (coreComponent == null) {
        throw new IllegalStateException(
            CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterWithHiComponent(this);
    }
  }

  /**
   * Adapts CoreComponent.retrofit() to the Provider interface so module factories can depend on it
   * like any other provider.
   */
  private static class CoreComponentRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          coreComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreComponentSchedulerProvider implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    CoreComponentSchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
