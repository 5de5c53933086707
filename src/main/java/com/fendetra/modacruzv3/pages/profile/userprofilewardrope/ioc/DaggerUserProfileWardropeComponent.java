/*
 * Assembles the objects for the wardrobe profile screen and fills a UserProfileWardrope with them.
 * The Builder takes a required CoreComponent and an optional module. initialize then links the
 * providers in a chain. Retrofit feeds the two services, which feed Remote, and Context feeds the
 * database, which feeds Local. Remote, Local, the scheduler and a CompositeDisposable feed the
 * repository, which, with that same CompositeDisposable, feeds the view model factory. No module
 * method runs until the first injector call pulls the factory through this chain. After that, the
 * DoubleCheck-wrapped providers keep their first result for the life of the component.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope;
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope_MembersInjector;
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeContract;
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.viewmodel.UserProfileWardropeViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerUserProfileWardropeComponent implements UserProfileWardropeComponent {
  private CoreComponent coreComponent;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ProfileService> userProfileWardropeServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<UserProfileWardropeContract.Remote> remoteDataProvider;

  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<UserProfileWardropeContract.Local> localDbProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Cached, so the repository and the view model factory built by this component receive the same
   * CompositeDisposable instance.
   */
  private Provider<CompositeDisposable> comsiteDisposableProvider;

  private Provider<UserProfileWardropeContract.Repository> userProfileRepoProvider;

  private Provider<UserProfileWardropeViewModelFactory> userProfileWardropeViewModelFactoryProvider;

  private DaggerUserProfileWardropeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be created after the providers it is handed, because create() stores the
   * reference it receives. Moving a line above its inputs would pass it a field that is still
   * null, and the chain would fail with a NullPointerException. Only wrappers are constructed
   * here.
   */
  private void initialize(final Builder builder) {
    this.retrofitProvider = new CoreComponentRetrofit(builder.coreComponent);
    this.userProfileWardropeServiceProvider = DoubleCheck.provider(UserProfileWardropeModule_UserProfileWardropeServiceFactory.create(builder.userProfileWardropeModule, retrofitProvider));
    this.userServiceProvider = DoubleCheck.provider(UserProfileWardropeModule_UserServiceFactory.create(builder.userProfileWardropeModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(UserProfileWardropeModule_RemoteDataFactory.create(builder.userProfileWardropeModule, userProfileWardropeServiceProvider, userServiceProvider));
    this.contextProvider = new CoreComponentContext(builder.coreComponent);
    // Not wrapped in DoubleCheck, so every get() asks the module for a new FendetraDb, and every
    // Local built from it gets that fresh database.
    this.fendetraDbProvider = UserProfileWardropeModule_FendetraDbFactory.create(builder.userProfileWardropeModule, contextProvider);
    this.localDbProvider = UserProfileWardropeModule_LocalDbFactory.create(builder.userProfileWardropeModule, fendetraDbProvider);
    this.schedulerProvider = new CoreComponentScheduler(builder.coreComponent);
    this.comsiteDisposableProvider = DoubleCheck.provider(UserProfileWardropeModule_ComsiteDisposableFactory.create(builder.userProfileWardropeModule));
    // The repository is cached, so its Local source, and the FendetraDb under it, are requested
    // only once per component, even though their own providers do not cache.
    this.userProfileRepoProvider = DoubleCheck.provider(UserProfileWardropeModule_UserProfileRepoFactory.create(builder.userProfileWardropeModule, remoteDataProvider, localDbProvider, schedulerProvider, comsiteDisposableProvider));
    this.userProfileWardropeViewModelFactoryProvider = DoubleCheck.provider(UserProfileWardropeModule_UserProfileWardropeViewModelFactoryFactory.create(builder.userProfileWardropeModule, userProfileRepoProvider, comsiteDisposableProvider));
    this.coreComponent = builder.coreComponent;
  }

  @Override
  public void injector(UserProfileWardrope UserProfileWardrope) {
    injectUserProfileWardrope(UserProfileWardrope);
  }

  @CanIgnoreReturnValue
  private UserProfileWardrope injectUserProfileWardrope(
      UserProfileWardrope instance) {
    // The first call runs the whole chain of module methods in order of need: services, Remote,
    // FendetraDb, Local, CompositeDisposable, repository, then the factory. Later calls return the
    // cached factory.
    UserProfileWardrope_MembersInjector.injectViewModelFactory(instance, userProfileWardropeViewModelFactoryProvider.get());
    // Picasso is read from the CoreComponent on every injection and is not cached here. A null
    // result throws NullPointerException with the given message.
    UserProfileWardrope_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UserProfileWardropeModule userProfileWardropeModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Leaving out the module is allowed, and build() falls back to a new default instance. A
     * missing CoreComponent stops the build with IllegalStateException, since the Retrofit,
     * Context, Scheduler and Picasso lookups all read from it.
     */
    public UserProfileWardropeComponent build() {
      if (userProfileWardropeModule == null) {
        this.userProfileWardropeModule = new UserProfileWardropeModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserProfileWardropeComponent(this);
    }

    public Builder userProfileWardropeModule(UserProfileWardropeModule userProfileWardropeModule) {
      // Null is rejected at once with NullPointerException, so build() sees null only when the
      // setter was never called.
      this.userProfileWardropeModule = Preconditions.checkNotNull(userProfileWardropeModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Passes CoreComponent.retrofit() through as a Provider without caching, so each get() asks the
   * CoreComponent again, and a null answer throws NullPointerException.
   */
  private static class CoreComponentRetrofit implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofit(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreComponentContext implements Provider<Context> {
    private final CoreComponent coreComponent;

    CoreComponentContext(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreComponentScheduler implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    CoreComponentScheduler(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
