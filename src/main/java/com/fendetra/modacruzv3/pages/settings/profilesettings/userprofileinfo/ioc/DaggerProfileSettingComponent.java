/*
 * Builds and holds the object graph for the profile settings screen and fills a
 * ProfileSettingActivity from it. The Builder collects a ProfileSettingModule and a CoreComponent,
 * build checks that both are present, and the constructor wires every provider once in initialize.
 * Retrofit, scheduler, context and Picasso come from the CoreComponent on each request. The two
 * services, remote data source, CompositeDisposable, repository, view model factory and image
 * adapter are built through the module's factories and wrapped in DoubleCheck, so each is created
 * at most once per component and then reused. injector is the entry point that pushes these values
 * into the activity.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.addproduct.adapters.ImageOrganizerAdapter;
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ProfileSettingActivity;
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ProfileSettingActivity_MembersInjector;
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model.ProfileSettingsDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.viewmodel.ProfileSettingsViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerProfileSettingComponent implements ProfileSettingComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<ProfileService> provideProfileServiceProvider;

  private Provider<AccountSettingsService> provideAccountProvider;

  private Provider<ProfileSettingsDataContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Memoized, so the repository and the view model factory built from this component receive the
   * same CompositeDisposable instance.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<ProfileSettingsDataContract.Repository> profileSettingsRepoProvider;

  private Provider<ProfileSettingsViewModelFactory> profileSettingsViewModelFactoryProvider;

  /**
   * Kept so that injection can ask the core component for the scheduler and Picasso directly
   * rather than through the provider fields.
   */
  private CoreComponent coreComponent;

  private Provider<ImageOrganizerAdapter> provideImageOrganizeAdapterProvider;

  private DaggerProfileSettingComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
    // DoubleCheck.provider makes the first get create the value and every later get return that
    // same object. The Retrofit underneath is fetched from the core component only at that first
    // get.
    this.provideProfileServiceProvider = DoubleCheck.provider(ProfileSettingModule_ProvideProfileServiceFactory.create(builder.profileSettingModule, retrofitProvider));
    this.provideAccountProvider = DoubleCheck.provider(ProfileSettingModule_ProvideAccountFactory.create(builder.profileSettingModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(ProfileSettingModule_RemoteDataFactory.create(builder.profileSettingModule, provideProfileServiceProvider, provideAccountProvider));
    this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
    this.compositeDisposableProvider = DoubleCheck.provider(ProfileSettingModule_CompositeDisposableFactory.create(builder.profileSettingModule));
    this.profileSettingsRepoProvider = DoubleCheck.provider(ProfileSettingModule_ProfileSettingsRepoFactory.create(builder.profileSettingModule, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.profileSettingsViewModelFactoryProvider = DoubleCheck.provider(ProfileSettingModule_ProfileSettingsViewModelFactoryFactory.create(builder.profileSettingModule, profileSettingsRepoProvider, compositeDisposableProvider));
    this.coreComponent = builder.coreComponent;
    // These two providers feed only the image adapter factory, so they are assigned just before
    // it.
    this.contextProvider = new CoreComponentContextProvider(builder.coreComponent);
    this.picassoProvider = new CoreComponentPicassoProvider(builder.coreComponent);
    this.provideImageOrganizeAdapterProvider = DoubleCheck.provider(ProfileSettingModule_ProvideImageOrganizeAdapterFactory.create(builder.profileSettingModule, contextProvider, picassoProvider, schedulerProvider));
  }

  @Override
  public void injector(ProfileSettingActivity profileSettingActivity) {
    injectProfileSettingActivity(profileSettingActivity);
  }

  /**
   * The view model factory and the adapter come from memoized providers. Scheduler and Picasso, by
   * contrast, are read from the core component afresh on every injection, and a null from either
   * throws NullPointerException with the given message before its field is set.
   */
  @CanIgnoreReturnValue
  private ProfileSettingActivity injectProfileSettingActivity(
      ProfileSettingActivity instance) {
    ProfileSettingActivity_MembersInjector.injectViewModelFactory(instance, profileSettingsViewModelFactoryProvider.get());
    ProfileSettingActivity_MembersInjector.injectScheduler(instance, Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
    ProfileSettingActivity_MembersInjector.injectAdapter(instance, provideImageOrganizeAdapterProvider.get());
    ProfileSettingActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private Provider<Context> contextProvider;

  private Provider<Picasso> picassoProvider;

  public static final class Builder {
    private ProfileSettingModule profileSettingModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Both inputs are required, and a missing one fails here with IllegalStateException naming the
     * absent type, so a half-configured component is never constructed.
     */
    public ProfileSettingComponent build() {
      if (profileSettingModule == null) {
        throw new IllegalStateException(ProfileSettingModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileSettingComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, and calling this again replaces the
     * earlier module.
     */
    public Builder profileSettingModule(ProfileSettingModule profileSettingModule) {
      this.profileSettingModule = Preconditions.checkNotNull(profileSettingModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts the core component's retrofit method to a Provider without caching, so each get calls
   * through again and turns a null result into NullPointerException. The scheduler, context and
   * Picasso adapters below follow the same pattern.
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
