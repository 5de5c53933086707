/*
 * Builds the object graph for the wardrobe screen and injects a MyWardrobeFragment with its
 * view-model factory and Picasso instance. The Builder needs a CoreComponent and optionally takes
 * a MyWardrobeModule; build() then wires all providers once in initialize, drawing Retrofit,
 * Context, Scheduler and Picasso from the CoreComponent. The two services, the Remote source and
 * the view-model factory are wrapped in DoubleCheck and so are built once per component. The
 * database, Local source, CompositeDisposable and repository are rebuilt on each request.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.mywardrobe.MyWardrobeFragment;
import com.fendetra.modacruzv3.pages.mywardrobe.MyWardrobeFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeDataContract;
import com.fendetra.modacruzv3.pages.mywardrobe.viewmodel.MyWardrobeViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMyWardrobeComponent implements MyWardrobeComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<ProfileService> userProfileWardropeServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<MyWardrobeDataContract.Remote> remoteDataProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<MyWardrobeDataContract.Local> localDbProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<MyWardrobeDataContract.Repository> personRepoProvider;

  private Provider<MyWardrobeViewModelFactory> myWardrobeViewModelFactoryProvider;

  private CoreComponent coreComponent;

  private DaggerMyWardrobeComponent(Builder builder) {
      initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it wraps, because the factories capture those
   * references when they are created. Moving a line above its dependencies would capture a null
   * field and fail on the first get().
   */
  private void initialize(final Builder builder) {
    this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
    // DoubleCheck keeps the first ProfileService built, so later requests within this component
    // reuse it.
    this.userProfileWardropeServiceProvider =
        DoubleCheck.provider(
            MyWardrobeModule_UserProfileWardropeServiceFactory.create(
                builder.myWardrobeModule, retrofitProvider));
    this.userServiceProvider =
        DoubleCheck.provider(
            MyWardrobeModule_UserServiceFactory.create(builder.myWardrobeModule, retrofitProvider));
    this.remoteDataProvider =
        DoubleCheck.provider(
            MyWardrobeModule_RemoteDataFactory.create(
                builder.myWardrobeModule,
                userProfileWardropeServiceProvider,
                userServiceProvider));
    this.contextProvider = new CoreComponentContextProvider(builder.coreComponent);
    // This provider is not cached, so every get() calls the module's fendetraDb again.
    this.fendetraDbProvider =
        MyWardrobeModule_FendetraDbFactory.create(builder.myWardrobeModule, contextProvider);
    this.localDbProvider =
        MyWardrobeModule_LocalDbFactory.create(builder.myWardrobeModule, fendetraDbProvider);
    this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
    // This provider is unscoped: the repository and the view-model factory each call it
    // separately, so they receive separate results of module.compositeDisposable().
    this.compositeDisposableProvider =
        MyWardrobeModule_CompositeDisposableFactory.create(builder.myWardrobeModule);
    this.personRepoProvider =
        MyWardrobeModule_PersonRepoFactory.create(
            builder.myWardrobeModule,
            remoteDataProvider,
            localDbProvider,
            schedulerProvider,
            compositeDisposableProvider);
    // Because this is cached, the repository and CompositeDisposable fetched on the first get()
    // stay with the factory for the life of the component.
    this.myWardrobeViewModelFactoryProvider =
        DoubleCheck.provider(
            MyWardrobeModule_MyWardrobeViewModelFactoryFactory.create(
                builder.myWardrobeModule, personRepoProvider, compositeDisposableProvider));
    this.coreComponent = builder.coreComponent;
  }

  @Override
  public void injector(MyWardrobeFragment myWardrobeFragment) {
    injectMyWardrobeFragment(myWardrobeFragment);
  }

  @CanIgnoreReturnValue
  private MyWardrobeFragment injectMyWardrobeFragment(MyWardrobeFragment instance) {
    // The view-model factory is injected before Picasso. coreComponent.picasso() is called again
    // on each injection, and a null result throws NullPointerException.
    MyWardrobeFragment_MembersInjector.injectViewModelFactory(
        instance, myWardrobeViewModelFactoryProvider.get());
    MyWardrobeFragment_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            coreComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MyWardrobeModule myWardrobeModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced with a default MyWardrobeModule. A missing CoreComponent throws
     * IllegalStateException, because Retrofit, Context, Scheduler and Picasso come only from it.
     */
    public MyWardrobeComponent build() {
      if (myWardrobeModule == null) {
        this.myWardrobeModule = new MyWardrobeModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWardrobeComponent(this);
    }

    public Builder myWardrobeModule(MyWardrobeModule myWardrobeModule) {
      // A null argument throws NullPointerException at once; it is not treated as a request for
      // the default module.
      this.myWardrobeModule = Preconditions.checkNotNull(myWardrobeModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts CoreComponent.context() to a Provider so the module factories can take it like any
   * other dependency. Each get() calls the component again.
   */
  private static class CoreComponentContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    CoreComponentContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreComponentRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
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
