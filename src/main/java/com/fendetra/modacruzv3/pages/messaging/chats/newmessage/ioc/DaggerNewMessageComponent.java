/*
 * Builds and holds the object graph for the new-message screen, and fills the view model factory
 * field of a NewMessageActivity. The Builder takes a required CoreComponent, which supplies
 * Context, Scheduler and Retrofit, plus an optional NewMessageModule, and build() passes both to
 * the constructor, which wires a chain of providers in initialize(). Wiring creates no objects.
 * The first injector call asks for the view model factory, and that request pulls in the
 * repository, the local and remote data sources, the database and the six Retrofit services.
 * Providers wrapped in DoubleCheck keep their first result, so later injections through the same
 * component reuse those instances.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.BasketService;
import com.fendetra.modacruzv3.data.request.IMessagingService;
import com.fendetra.modacruzv3.data.request.OfferService;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity_MembersInjector;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageDataContract;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.viewmodel.NewMessageViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNewMessageComponent implements NewMessageComponent {
  /**
   * The Context, Scheduler and Retrofit providers are adapters over CoreComponent and are not
   * cached, so each get() asks the core component again.
   */
  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<NewMessageDataContract.Local> localNewMessageDataProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<IMessagingService> messagingServiceProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<ProductService> productServiceProvider;

  private Provider<BasketService> basketServiceProvider;

  private Provider<OfferService> offerServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<NewMessageDataContract.Remote> remoteNewMessageDataProvider;

  /**
   * Cached, so the repository and the view model factory both receive the same CompositeDisposable
   * instance.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<NewMessageDataContract.Repository> newMessageRepoProvider;

  private Provider<NewMessageViewModelFactory> newMessageViewModelFactoryProvider;

  /**
   * Reached only through Builder.build(), which has already made sure the module and the core
   * component are non-null.
   */
  private DaggerNewMessageComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the current value of the provider fields it is
   * given, so a provider must be assigned before any line that passes it on. Moving a line above
   * its dependency would hand a null provider to a factory, and the failure would only surface at
   * the first get().
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_context(builder.coreComponent);
    // DoubleCheck keeps the first FendetraDb made, so the module's fendetraDb method runs at most
    // once per component.
    this.fendetraDbProvider = DoubleCheck.provider(NewMessageModule_FendetraDbFactory.create(builder.newMessageModule, contextProvider));
    this.schedulerProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_scheduler(builder.coreComponent);
    this.localNewMessageDataProvider = DoubleCheck.provider(NewMessageModule_LocalNewMessageDataFactory.create(builder.newMessageModule, fendetraDbProvider, schedulerProvider));
    this.retrofitProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_retrofit(builder.coreComponent);
    // The six service providers are not cached, and each get() calls the module again with a fresh
    // Retrofit lookup. Their only reader is the cached remote data provider, so each is read once
    // per component.
    this.messagingServiceProvider = NewMessageModule_MessagingServiceFactory.create(builder.newMessageModule, retrofitProvider);
    this.profileServiceProvider = NewMessageModule_ProfileServiceFactory.create(builder.newMessageModule, retrofitProvider);
    this.productServiceProvider = NewMessageModule_ProductServiceFactory.create(builder.newMessageModule, retrofitProvider);
    this.basketServiceProvider = NewMessageModule_BasketServiceFactory.create(builder.newMessageModule, retrofitProvider);
    this.offerServiceProvider = NewMessageModule_OfferServiceFactory.create(builder.newMessageModule, retrofitProvider);
    this.userServiceProvider = NewMessageModule_UserServiceFactory.create(builder.newMessageModule, retrofitProvider);
    this.remoteNewMessageDataProvider = DoubleCheck.provider(NewMessageModule_RemoteNewMessageDataFactory.create(builder.newMessageModule, messagingServiceProvider, profileServiceProvider, productServiceProvider, basketServiceProvider, offerServiceProvider, userServiceProvider));
    this.compositeDisposableProvider = DoubleCheck.provider(NewMessageModule_CompositeDisposableFactory.create(builder.newMessageModule));
    // The repository's scheduler comes from the uncached core adapter, so it may be a different
    // call result from the one the local data source received.
    this.newMessageRepoProvider = DoubleCheck.provider(NewMessageModule_NewMessageRepoFactory.create(builder.newMessageModule, localNewMessageDataProvider, remoteNewMessageDataProvider, schedulerProvider, compositeDisposableProvider));
    this.newMessageViewModelFactoryProvider = DoubleCheck.provider(NewMessageModule_NewMessageViewModelFactoryFactory.create(builder.newMessageModule, newMessageRepoProvider, compositeDisposableProvider));
  }

  @Override
  public void injector(NewMessageActivity view) {
    injectNewMessageActivity(view);
  }

  @CanIgnoreReturnValue
  private NewMessageActivity injectNewMessageActivity(NewMessageActivity instance) {
    // The first call builds the whole chain: view model factory, then repository, then local data
    // (database and scheduler), remote data (six services from Retrofit) and the shared
    // CompositeDisposable. Later calls return the cached factory.
    NewMessageActivity_MembersInjector.injectViewModelFactory(instance, newMessageViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs of the component and checks them before construction.
   */
  public static final class Builder {
    private NewMessageModule newMessageModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder newMessageModule(NewMessageModule newMessageModule) {
      // A null argument throws NullPointerException here instead of at build().
      this.newMessageModule = Preconditions.checkNotNull(newMessageModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * For example, builder().coreComponent(core).build() succeeds with a new NewMessageModule,
     * while builder().build() throws IllegalStateException saying CoreComponent must be set.
     */
    public NewMessageComponent build() {
      if (newMessageModule == null) {
        this.newMessageModule = new NewMessageModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewMessageComponent(this);
    }
  }

  /**
   * Provider adapters that forward to the matching CoreComponent method on every get().
   */
  private static class com_fendetra_modacruzv3_core_ioc_CoreComponent_context implements Provider<Context> {
    private final CoreComponent coreComponent;

    com_fendetra_modacruzv3_core_ioc_CoreComponent_context(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      // Throws NullPointerException with this message if the core component returns null.
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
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
}
