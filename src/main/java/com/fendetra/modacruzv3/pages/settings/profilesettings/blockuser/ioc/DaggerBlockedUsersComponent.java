/*
 * Builds the object graph for the blocked-users dialog from two inputs, a
 * BlockedUsersSettingModule and a CoreComponent, and fills that fragment's fields on request.
 * initialize chains providers so that the Retrofit from the core component yields a
 * ProfileService, then the remote data source, then the repository, then the view-model factory,
 * with the adapter built from the core Picasso. Every module-backed provider is wrapped in
 * DoubleCheck, so each object is created lazily on its first get() and reused for the life of this
 * component. The Builder must receive both inputs before build() is called, and injector is the
 * only entry point.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.BlockUserDialogFragment;
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.BlockUserDialogFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.BlockUserListAdapter;
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersDataContract;
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.viewmodel.BlockedUsersViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBlockedUsersComponent implements BlockedUsersComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<ProfileService> provideProfileServiceProvider;

  /**
   * Cached remote source, created once from the cached ProfileService, so repeated injections
   * never build a second remote.
   */
  private Provider<BlockedUsersDataContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * A single cached CompositeDisposable is handed to both the repository and the view-model
   * factory, so the two share one disposable container within this component.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<BlockedUsersDataContract.Repository> profileSettingsRepoProvider;

  private Provider<BlockedUsersViewModelFactory> profileSettingsViewModelFactoryProvider;

  private CoreComponent coreComponent;

  private Provider<Picasso> picassoProvider;

  private Provider<BlockUserListAdapter> provideBlockedUsersAdapterProvider;

  private BlockedUsersSettingModule blockedUsersSettingModule;

  private DaggerBlockedUsersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the current value of a provider field.
   * Moving, for example, the retrofitProvider assignment below provideProfileServiceProvider would
   * hand that factory a null provider, and it would fail on its first get(). Nothing is
   * constructed in this method. On the first injection,
   * profileSettingsViewModelFactoryProvider.get() pulls the repository, which pulls the remote,
   * then the service, then Retrofit, and each result is cached for later calls.
   */
  private void initialize(final Builder builder) {
    this.retrofitProvider = new RetrofitProvider(builder.coreComponent);
    this.provideProfileServiceProvider =
        DoubleCheck.provider(
            BlockedUsersSettingModule_ProvideProfileServiceFactory.create(
                builder.blockedUsersSettingModule, retrofitProvider));
    this.remoteDataProvider =
        DoubleCheck.provider(
            BlockedUsersSettingModule_RemoteDataFactory.create(
                builder.blockedUsersSettingModule, provideProfileServiceProvider));
    // Not wrapped in DoubleCheck, so every get() asks the core component again and does not cache
    // a Scheduler here.
    this.schedulerProvider = new SchedulerProvider(builder.coreComponent);
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            BlockedUsersSettingModule_CompositeDisposableFactory.create(
                builder.blockedUsersSettingModule));
    this.profileSettingsRepoProvider =
        DoubleCheck.provider(
            BlockedUsersSettingModule_ProfileSettingsRepoFactory.create(
                builder.blockedUsersSettingModule,
                remoteDataProvider,
                schedulerProvider,
                compositeDisposableProvider));
    this.profileSettingsViewModelFactoryProvider =
        DoubleCheck.provider(
            BlockedUsersSettingModule_ProfileSettingsViewModelFactoryFactory.create(
                builder.blockedUsersSettingModule,
                profileSettingsRepoProvider,
                compositeDisposableProvider));
    // Kept so injection can read the scheduler and context straight from the core component.
    this.coreComponent = builder.coreComponent;
    this.picassoProvider = new PicassoProvider(builder.coreComponent);
    this.provideBlockedUsersAdapterProvider =
        DoubleCheck.provider(
            BlockedUsersSettingModule_ProvideBlockedUsersAdapterFactory.create(
                builder.blockedUsersSettingModule, picassoProvider));
    // Kept because the layout manager is not cached behind a provider; it is requested from the
    // module on every injection.
    this.blockedUsersSettingModule = builder.blockedUsersSettingModule;
  }

  @Override
  public void injector(BlockUserDialogFragment fragment) {
    injectBlockUserDialogFragment(fragment);
  }

  /**
   * Sets four fields in order: the cached view-model factory, a scheduler fetched directly from
   * the core component, the cached adapter, and a layout manager built from the core context.
   * Because profiveLayoutManager is called on each injection, every fragment gets a new layout
   * manager, while the factory and adapter instances are shared. A null from the core component or
   * the module stops injection with a NullPointerException that carries the given message.
   */
  @CanIgnoreReturnValue
  private BlockUserDialogFragment injectBlockUserDialogFragment(
      BlockUserDialogFragment instance) {
    BlockUserDialogFragment_MembersInjector.injectViewModelFactory(
        instance, profileSettingsViewModelFactoryProvider.get());
    BlockUserDialogFragment_MembersInjector.injectScheduler(
        instance,
        Preconditions.checkNotNull(
            coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
    BlockUserDialogFragment_MembersInjector.injectBlockUserListAdapter(
        instance, provideBlockedUsersAdapterProvider.get());
    BlockUserDialogFragment_MembersInjector.injectLayoutmanager(
        instance,
        Preconditions.checkNotNull(
            blockedUsersSettingModule.profiveLayoutManager(
                Preconditions.checkNotNull(
                    coreComponent.context(),
                    "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Adapts the core component's retrofit() accessor to a Provider, reading it on each get() and
   * rejecting null.
   */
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

  private static class PicassoProvider implements Provider<Picasso> {
    private final CoreComponent coreComponent;

    PicassoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          coreComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private BlockedUsersSettingModule blockedUsersSettingModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing input; the module is checked
     * before the core component.
     */
    public BlockedUsersComponent build() {
      if (blockedUsersSettingModule == null) {
        throw new IllegalStateException(
            BlockedUsersSettingModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlockedUsersComponent(this);
    }

    public Builder blockedUsersSettingModule(
        BlockedUsersSettingModule blockedUsersSettingModule) {
      // Null is rejected here with a NullPointerException, so build() only ever sees an unset
      // field, never a field set to null.
      this.blockedUsersSettingModule = Preconditions.checkNotNull(blockedUsersSettingModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
