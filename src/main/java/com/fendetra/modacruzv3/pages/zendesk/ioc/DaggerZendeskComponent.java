/*
 * Builds the object graph for the Zendesk ticket screen and injects its view model factory into
 * ZendeskTicketFragment. A Builder collects a ZendeskModule and a CoreComponent, and the
 * constructor then wires the providers. Retrofit, Context and Scheduler come from the core
 * component, and every other object comes from a ZendeskModule factory. Most providers are wrapped
 * in DoubleCheck, so each object is created on its first get() and reused for the life of this
 * component. Nothing is constructed until inject runs, which pulls the view model factory and with
 * it the repository, the remote source, the local database and the disposable container.
 */
package com.fendetra.modacruzv3.pages.zendesk.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.zendesk.ZendeskTicketFragment;
import com.fendetra.modacruzv3.pages.zendesk.ZendeskTicketFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskContract;
import com.fendetra.modacruzv3.pages.zendesk.viewmodel.ZendeskViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerZendeskComponent implements ZendeskComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<GeneralService> generalServiceProvider;

  private Provider<ZendeskContract.Remote> remoteDataProvider;

  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<ZendeskContract.Local> localDbProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<ZendeskContract.Repository> zendeskRepoProvider;

  private Provider<ZendeskViewModelFactory> zendeskViewModelFactoryProvider;

  private DaggerZendeskComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the provider fields as they are at that
   * moment. A provider must be assigned before any line that passes it on, or the factory would
   * hold null and fail on get().
   */
  private void initialize(final Builder builder) {
    this.retrofitProvider = new CoreRetrofitProvider(builder.coreComponent);
    this.generalServiceProvider = DoubleCheck.provider(ZendeskModule_GeneralServiceFactory.create(builder.zendeskModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(ZendeskModule_RemoteDataFactory.create(builder.zendeskModule, generalServiceProvider));
    this.contextProvider = new CoreContextProvider(builder.coreComponent);
    this.fendetraDbProvider = DoubleCheck.provider(ZendeskModule_FendetraDbFactory.create(builder.zendeskModule, contextProvider));
    // The scheduler is not wrapped in DoubleCheck, so the local database factory and the
    // repository factory each call coreComponent.scheduler() when they are built.
    this.schedulerProvider = new CoreSchedulerProvider(builder.coreComponent);
    this.localDbProvider = DoubleCheck.provider(ZendeskModule_LocalDbFactory.create(builder.zendeskModule, fendetraDbProvider, schedulerProvider));
    // This is cached once per component, so the repository and the view model factory receive the
    // same CompositeDisposable instance.
    this.compositeDisposableProvider = DoubleCheck.provider(ZendeskModule_CompositeDisposableFactory.create(builder.zendeskModule));
    this.zendeskRepoProvider = DoubleCheck.provider(ZendeskModule_ZendeskRepoFactory.create(builder.zendeskModule, remoteDataProvider, localDbProvider, schedulerProvider, compositeDisposableProvider));
    this.zendeskViewModelFactoryProvider = DoubleCheck.provider(ZendeskModule_ZendeskViewModelFactoryFactory.create(builder.zendeskModule, zendeskRepoProvider, compositeDisposableProvider));
  }

  @Override
  public void inject(ZendeskTicketFragment fragment) {
    injectZendeskTicketFragment(fragment);
  }

  @CanIgnoreReturnValue
  private ZendeskTicketFragment injectZendeskTicketFragment(ZendeskTicketFragment instance) {
    // The first call builds the whole chain: view model factory, then repository, then remote
    // data, then service, then Retrofit from the core component. Later calls and later fragments
    // get the cached factory.
    ZendeskTicketFragment_MembersInjector.injectViewModelFactory(instance, zendeskViewModelFactoryProvider.get());
    return instance;
  }

  private static class CoreRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Throws NullPointerException with this message if the core component returns null, and the
      // result is not cached here.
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

  public static final class Builder {
    private ZendeskModule zendeskModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required, so a missing one fails here with IllegalStateException
     * rather than later during injection.
     */
    public ZendeskComponent build() {
      if (zendeskModule == null) {
        throw new IllegalStateException(ZendeskModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerZendeskComponent(this);
    }

    public Builder zendeskModule(ZendeskModule zendeskModule) {
      // Rejects null immediately, and calling the setter again replaces the earlier module.
      this.zendeskModule = Preconditions.checkNotNull(zendeskModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
