/*
 * Wires the object graph for one ActivityFragment. The Builder takes an ActivityModule and a
 * CoreComponent, and initialize chains providers from Retrofit through UserService, remote data
 * and the repository up to the view model factory and news adapter. inject then writes those two
 * values into the fragment. Values owned by the core component (Retrofit, Scheduler and Picasso)
 * are fetched from it on every get. Each module-made value is wrapped in DoubleCheck, so it is
 * created at most once per component instance and shared by everything that depends on it.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.ioc;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.messaging.activity.ActivityFragment;
import com.fendetra.modacruzv3.pages.messaging.activity.ActivityFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.messaging.activity.adapter.NewsAdapter;
import com.fendetra.modacruzv3.pages.messaging.activity.model.ActivityDataContract;
import com.fendetra.modacruzv3.pages.messaging.activity.viewmodel.ActivityViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<UserService> provideServiceProvider;

  private Provider<ActivityDataContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<ActivityDataContract.Repository> provideActivityRepoProvider;

  private Provider<ActivityViewModelFactory> activityViewModelFactoryProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<NewsAdapter> provideNewsAdapterProvider;

  /**
   * The constructor is private, so Builder.build is the only entry point, and build has already
   * checked that both inputs are set.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This provider is uncached, so each get calls coreComponent.retrofit() again; its only
    // consumer here is the cached provideServiceProvider.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final CoreComponent coreComponent = builder.coreComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assignment order matters. Each create call captures the field value at that moment, so every
    // provider must be assigned before any later one that depends on it, or null would be passed
    // in.
    this.provideServiceProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideServiceFactory.create(
                builder.activityModule, retrofitProvider));

    this.remoteDataProvider =
        DoubleCheck.provider(
            ActivityModule_RemoteDataFactory.create(
                builder.activityModule, provideServiceProvider));

    this.schedulerProvider =
        new Factory<Scheduler>() {
          private final CoreComponent coreComponent = builder.coreComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Because this provider is cached, the repository and the view model factory below receive the
    // same CompositeDisposable instance.
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            ActivityModule_CompositeDisposableFactory.create(builder.activityModule));

    this.provideActivityRepoProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityRepoFactory.create(
                builder.activityModule,
                remoteDataProvider,
                schedulerProvider,
                compositeDisposableProvider));

    this.activityViewModelFactoryProvider =
        DoubleCheck.provider(
            ActivityModule_ActivityViewModelFactoryFactory.create(
                builder.activityModule,
                provideActivityRepoProvider,
                compositeDisposableProvider));

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Like the Retrofit and Scheduler providers, this one is not cached, so each get asks the core
    // component again.
    this.picassoProvider =
        new Factory<Picasso>() {
          private final CoreComponent coreComponent = builder.coreComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                coreComponent.picasso(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideNewsAdapterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNewsAdapterFactory.create(
                builder.activityModule, provideActivityProvider, picassoProvider));
  }

  @Override
  public void inject(ActivityFragment activityFragment) {
    injectActivityFragment(activityFragment);
  }

  /**
   * Both providers are cached, so a second fragment injected through the same component gets the
   * same view model factory and adapter objects as the first.
   */
  @CanIgnoreReturnValue
  private ActivityFragment injectActivityFragment(ActivityFragment instance) {
    ActivityFragment_MembersInjector.injectViewModelFactory(
        instance, activityViewModelFactoryProvider.get());
    ActivityFragment_MembersInjector.injectAdapter(instance, provideNewsAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * build fails with IllegalStateException naming the missing type if either setter was skipped.
     * For example, setting only activityModule throws with CoreComponent's canonical name followed
     * by " must be set".
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails here with NullPointerException rather than later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
