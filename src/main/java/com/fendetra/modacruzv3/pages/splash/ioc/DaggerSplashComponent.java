/*
 * Builds the splash screen's object graph and injects it into SplashActivity. A Builder takes a
 * required CoreComponent and an optional SplashModule, and build creates the component. Its
 * initialize method wires one Provider per dependency. The context, scheduler and Retrofit come
 * from CoreComponent, and every module-backed object is wrapped in DoubleCheck so it is created
 * once per component. Injection asks the last provider for a SplashViewModelFactory, which on
 * first use pulls in the repository, the local and remote sources, the services and the database.
 */
package com.fendetra.modacruzv3.pages.splash.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.data.request.LoginService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.splash.SplashActivity;
import com.fendetra.modacruzv3.pages.splash.SplashActivity_MembersInjector;
import com.fendetra.modacruzv3.pages.splash.model.SplashContract;
import com.fendetra.modacruzv3.pages.splash.viewmodel.SplashViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<SplashContract.Local> localDbProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GeneralService> generalServiceProvider;

  private Provider<LoginService> loginServiceProvider;

  private Provider<AccountSettingsService> accountServiceProvider;

  private Provider<SplashContract.Remote> remoteDataProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<SplashContract.Repository> splashRepoProvider;

  private Provider<SplashViewModelFactory> splashViewModelFactoryProvider;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is built only after the providers passed to it, because factories keep the
  // reference they receive and a field that is still null here would stay null inside them.
  // Nothing is created at this point; objects are made on the first get.
  private void initialize(final Builder builder) {
    // The context, scheduler and Retrofit are not cached here, so each get calls CoreComponent
    // again.
    this.contextProvider = new CoreComponentContextProvider(builder.coreComponent);
    // DoubleCheck memoizes the factory, so the database is created once per component and shared
    // by every later consumer.
    this.fendetraDbProvider = DoubleCheck.provider(SplashModule_FendetraDbFactory.create(builder.splashModule, contextProvider));
    this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
    this.localDbProvider = DoubleCheck.provider(SplashModule_LocalDbFactory.create(builder.splashModule, fendetraDbProvider, schedulerProvider));
    this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
    this.generalServiceProvider = DoubleCheck.provider(SplashModule_GeneralServiceFactory.create(builder.splashModule, retrofitProvider));
    this.loginServiceProvider = DoubleCheck.provider(SplashModule_LoginServiceFactory.create(builder.splashModule, retrofitProvider));
    this.accountServiceProvider = DoubleCheck.provider(SplashModule_AccountServiceFactory.create(builder.splashModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(SplashModule_RemoteDataFactory.create(builder.splashModule, generalServiceProvider, loginServiceProvider, accountServiceProvider));
    // One CompositeDisposable is shared by the repository and the view model factory, because both
    // receive this same cached provider.
    this.compositeDisposableProvider = DoubleCheck.provider(SplashModule_CompositeDisposableFactory.create(builder.splashModule));
    this.splashRepoProvider = DoubleCheck.provider(SplashModule_SplashRepoFactory.create(builder.splashModule, localDbProvider, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.splashViewModelFactoryProvider = DoubleCheck.provider(SplashModule_SplashViewModelFactoryFactory.create(builder.splashModule, splashRepoProvider, compositeDisposableProvider));
  }

  @Override
  public void injector(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @CanIgnoreReturnValue
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The first call here triggers the whole chain of creations, and later injections through the
    // same component reuse the cached factory.
    SplashActivity_MembersInjector.injectViewModelFactory(instance, splashViewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so the check does not wait until build.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public SplashComponent build() {
      // A missing module falls back to a new default SplashModule, while a missing CoreComponent
      // fails because the context, scheduler and Retrofit have no other source.
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }
  }

  // Adapts a CoreComponent method to the Provider interface and turns a null context into an
  // immediate NullPointerException carrying the given message.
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

  // Same adapter for the scheduler, calling CoreComponent again on each get.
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

  // Same adapter for Retrofit, with the same null check.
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
}
