/*
 * Builds the user-account page's objects and injects them into a UserProfileAccount. Retrofit,
 * Context, Scheduler and Picasso come from a CoreComponent through small adapter providers, and
 * everything else comes from a UserAccountModule. Retrofit leads to ProfileService and then the
 * remote source, and Context leads to the database and then the local source. Both sources feed
 * the repository along with the scheduler and a shared CompositeDisposable. The repository and
 * that same disposable then feed the view-model factory. The Builder needs a CoreComponent and
 * makes a default UserAccountModule if none is set.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.profile.userprofile.UserProfileAccount;
import com.fendetra.modacruzv3.pages.profile.userprofile.UserProfileAccount_MembersInjector;
import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountContract;
import com.fendetra.modacruzv3.pages.profile.userprofile.viewmodel.UserProfileAccountViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerUserAccountComponent implements UserAccountComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<UserProfileAccountContract.Remote> remoteDataProvider;

  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<UserProfileAccountContract.Local> localDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<UserProfileAccountContract.Repository> userProfileRepoProvider;

  private Provider<UserProfileAccountViewModelFactory> userProfileAcoountViewModelFactoryProvider;

  private CoreComponent coreComponent;

  private DaggerUserAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Retrofit is read from the core component on every get, but only the cached ProfileService
    // provider calls it, so it is read at most once per component.
    this.retrofitProvider = new CoreRetrofitProvider(builder.coreComponent);
    this.profileServiceProvider = DoubleCheck.provider(UserAccountModule_ProfileServiceFactory.create(builder.userAccountModule, retrofitProvider));
    // The remote source is cached, and it gets the single cached ProfileService built just above.
    this.remoteDataProvider = DoubleCheck.provider(UserAccountModule_RemoteDataFactory.create(builder.userAccountModule, profileServiceProvider));
    this.contextProvider = new CoreContextProvider(builder.coreComponent);
    // Not wrapped in DoubleCheck, so every localDb request calls fendetraDb again with the core
    // Context.
    this.fendetraDbProvider = UserAccountModule_FendetraDbFactory.create(builder.userAccountModule, contextProvider);
    // localDb is also uncached, but its only user is the cached repository provider. So in this
    // component localDb and fendetraDb run only when the repository is first built.
    this.localDbProvider = UserAccountModule_LocalDbFactory.create(builder.userAccountModule, fendetraDbProvider);
    this.schedulerProvider = new CoreSchedulerProvider(builder.coreComponent);
    // One cached disposable provider goes to both the repository and the view-model factory, so
    // both receive the same CompositeDisposable instance.
    this.compositeDisposableProvider = DoubleCheck.provider(UserAccountModule_CompositeDisposableFactory.create(builder.userAccountModule));
    // This must come after its four inputs are assigned, because create keeps the provider
    // references as they are at this point, and a later assignment would leave it holding null.
    this.userProfileRepoProvider = DoubleCheck.provider(UserAccountModule_UserProfileRepoFactory.create(builder.userAccountModule, remoteDataProvider, localDbProvider, schedulerProvider, compositeDisposableProvider));
    this.userProfileAcoountViewModelFactoryProvider = DoubleCheck.provider(UserAccountModule_UserProfileAcoountViewModelFactoryFactory.create(builder.userAccountModule, userProfileRepoProvider, compositeDisposableProvider));
    // This is kept for the Picasso lookup at injection time, which has no provider field of its
    // own.
    this.coreComponent = builder.coreComponent;
  }

  @Override
  public void injector(UserProfileAccount accountView) {
    injectUserProfileAccount(accountView);
  }

  @CanIgnoreReturnValue
  private UserProfileAccount injectUserProfileAccount(UserProfileAccount instance) {
    // The view-model factory is cached, so every UserProfileAccount injected by this component
    // shares one. Picasso is requested from the core component on each injection, and a null
    // result throws NullPointerException.
    UserProfileAccount_MembersInjector.injectViewModelFactory(instance, userProfileAcoountViewModelFactoryProvider.get());
    UserProfileAccount_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UserAccountModule userAccountModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced with a new UserAccountModule, so only the CoreComponent is
     * mandatory, unlike the profile builder.
     */
    public UserAccountComponent build() {
      if(userAccountModule == null) {
        this.userAccountModule = new UserAccountModule();
      }
      if(coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserAccountComponent(this);
    }

    public Builder userAccountModule(UserAccountModule userAccountModule) {
      this.userAccountModule = Preconditions.checkNotNull(userAccountModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Like the Context and Scheduler adapters below, this calls the core component on every get
   * without caching and turns a null result into a NullPointerException.
   */
  private static class CoreRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    CoreContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreSchedulerProvider implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    CoreSchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
