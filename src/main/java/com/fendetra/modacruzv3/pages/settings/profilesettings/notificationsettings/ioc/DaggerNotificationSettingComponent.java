/*
 * Builds the notification-settings object graph from a NotificationSettingModule and a
 * CoreComponent, then uses it to fill a NotificationSettingDialogFragment. Builder collects both
 * inputs, and the private constructor runs initialize once to wire a chain of providers. The chain
 * runs from Retrofit to the two services, then to the remote data source, the repository and the
 * view model factory; injector pulls from it. Nothing is built during initialize: each object is
 * made on its first get(), and the DoubleCheck wrappers then return that first instance for the
 * life of this component.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.NotificationSettingDialogFragment;
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.NotificationSettingDialogFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model.NotificationSettingDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.viewmodel.NotificationSettingViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNotificationSettingComponent implements NotificationSettingComponent {
  /**
   * Not cached, so every get() asks coreComponent.retrofit() again. Only the two cached service
   * providers call it, so it runs at most once for each of them.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<ProfileService> provideProfileServiceProvider;

  private Provider<AccountSettingsService> provideAccountProvider;

  private Provider<NotificationSettingDataContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Cached, so the repository and the view model factory built by this component receive the same
   * CompositeDisposable instance.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<NotificationSettingDataContract.Repository> profileSettingsRepoProvider;

  private Provider<NotificationSettingViewModelFactory> profileSettingsViewModelFactoryProvider;

  private CoreComponent coreComponent;

  private DaggerNotificationSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the provider fields that are already set. A
   * provider must be assigned before any line that passes it on; moving the remote data line above
   * the profile service line would hand a null provider to the remote data factory.
   */
  private void initialize(final Builder builder) {
    this.retrofitProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_retrofit(builder.coreComponent);
    this.provideProfileServiceProvider = DoubleCheck.provider(NotificationSettingModule_ProvideProfileServiceFactory.create(builder.notificationSettingModule, retrofitProvider));
    this.provideAccountProvider = DoubleCheck.provider(NotificationSettingModule_ProvideAccountFactory.create(builder.notificationSettingModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(NotificationSettingModule_RemoteDataFactory.create(builder.notificationSettingModule, provideProfileServiceProvider, provideAccountProvider));
    this.schedulerProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_scheduler(builder.coreComponent);
    this.compositeDisposableProvider = DoubleCheck.provider(NotificationSettingModule_CompositeDisposableFactory.create(builder.notificationSettingModule));
    this.profileSettingsRepoProvider = DoubleCheck.provider(NotificationSettingModule_ProfileSettingsRepoFactory.create(builder.notificationSettingModule, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.profileSettingsViewModelFactoryProvider = DoubleCheck.provider(NotificationSettingModule_ProfileSettingsViewModelFactoryFactory.create(builder.notificationSettingModule, profileSettingsRepoProvider, compositeDisposableProvider));
    // Kept for the injection method, which reads the scheduler from the core component directly
    // rather than through schedulerProvider.
    this.coreComponent = builder.coreComponent;
  }

  @Override
  public void injector(NotificationSettingDialogFragment fragment) {
    injectNotificationSettingDialogFragment(fragment);
  }

  @CanIgnoreReturnValue
  private NotificationSettingDialogFragment injectNotificationSettingDialogFragment(
      NotificationSettingDialogFragment instance) {
    // The first injection builds the whole chain up to the view model factory; later injections
    // reuse the cached instance.
    NotificationSettingDialogFragment_MembersInjector.injectViewModelFactory(instance, profileSettingsViewModelFactoryProvider.get());
    // A null from the core component throws NullPointerException with the given message.
    NotificationSettingDialogFragment_MembersInjector.injectScheduler(instance, Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private NotificationSettingModule notificationSettingModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Both parts are required: a part that was never set makes this throw IllegalStateException
     * naming the missing class. A null passed to a setter is rejected earlier with
     * NullPointerException. Setters may be called in any order, and calling one again replaces its
     * value.
     */
    public NotificationSettingComponent build() {
      if (notificationSettingModule == null) {
        throw new IllegalStateException(NotificationSettingModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationSettingComponent(this);
    }

    public Builder notificationSettingModule(NotificationSettingModule notificationSettingModule) {
      this.notificationSettingModule = Preconditions.checkNotNull(notificationSettingModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts CoreComponent.retrofit() to a Provider so the module factories can depend on it; it
   * keeps no value of its own and rejects a null result.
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
}
