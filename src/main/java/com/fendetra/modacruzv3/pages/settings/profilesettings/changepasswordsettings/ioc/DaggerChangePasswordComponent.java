/*
 * Assembles the change-password dialog's dependencies from a ChangePasswordModule and a
 * CoreComponent. Core Retrofit flows into an AccountSettingsService, then the remote source, then
 * the repository, which also takes the core Scheduler and a CompositeDisposable, and finally the
 * view-model factory. Module-backed steps are cached with DoubleCheck, so each is built once per
 * component on its first use. injector fills a fragment's factory and scheduler, and the Builder
 * requires both inputs before build().
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ChangePasswordDialogFragment;
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ChangePasswordDialogFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model.ChangePasswordDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.viewmodel.ChangePasswordViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<AccountSettingsService> provideAccountProvider;

  private Provider<ChangePasswordDataContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<ChangePasswordDataContract.Repository> profileSettingsRepoProvider;

  private Provider<ChangePasswordViewModelFactory> profileSettingsViewModelFactoryProvider;

  private CoreComponent coreComponent;

  private DaggerChangePasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must come after the providers it passes to create, because create stores the
   * field's current value; a reordered line would pass null. The compositeDisposableProvider is
   * cached and given to both the repository and the view-model factory, so they share one
   * CompositeDisposable. Construction is deferred until the first injection.
   */
  private void initialize(final Builder builder) {
    this.retrofitProvider = new RetrofitProvider(builder.coreComponent);
    this.provideAccountProvider =
        DoubleCheck.provider(
            ChangePasswordModule_ProvideAccountFactory.create(
                builder.changePasswordModule, retrofitProvider));
    this.remoteDataProvider =
        DoubleCheck.provider(
            ChangePasswordModule_RemoteDataFactory.create(
                builder.changePasswordModule, provideAccountProvider));
    // Left uncached, so each get() goes back to the core component.
    this.schedulerProvider = new SchedulerProvider(builder.coreComponent);
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            ChangePasswordModule_CompositeDisposableFactory.create(
                builder.changePasswordModule));
    this.profileSettingsRepoProvider =
        DoubleCheck.provider(
            ChangePasswordModule_ProfileSettingsRepoFactory.create(
                builder.changePasswordModule,
                remoteDataProvider,
                schedulerProvider,
                compositeDisposableProvider));
    this.profileSettingsViewModelFactoryProvider =
        DoubleCheck.provider(
            ChangePasswordModule_ProfileSettingsViewModelFactoryFactory.create(
                builder.changePasswordModule,
                profileSettingsRepoProvider,
                compositeDisposableProvider));
    this.coreComponent = builder.coreComponent;
  }

  @Override
  public void injector(ChangePasswordDialogFragment fragment) {
    injectChangePasswordDialogFragment(fragment);
  }

  /**
   * Only two fields are set. The view-model factory is the cached instance, shared across every
   * fragment injected by this component. The scheduler is read directly from the core component,
   * bypassing schedulerProvider, and a null triggers a NullPointerException with the given
   * message.
   */
  @CanIgnoreReturnValue
  private ChangePasswordDialogFragment injectChangePasswordDialogFragment(
      ChangePasswordDialogFragment instance) {
    ChangePasswordDialogFragment_MembersInjector.injectViewModelFactory(
        instance, profileSettingsViewModelFactoryProvider.get());
    ChangePasswordDialogFragment_MembersInjector.injectScheduler(
        instance,
        Preconditions.checkNotNull(
            coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    SchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * The module is checked first, then the core component. Either missing one yields an
     * IllegalStateException naming its class.
     */
    public ChangePasswordComponent build() {
      if (changePasswordModule == null) {
        throw new IllegalStateException(
            ChangePasswordModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      // Rejects null right away, so an unset field is the only way build() can fail.
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
