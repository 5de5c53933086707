/*
 * Wires the bid screen's object graph. The Builder collects a BidModule and a CoreComponent, the
 * constructor links every provider once in initialize, and inject then fills a fragment's
 * view-model factory. Data flows from CoreComponent's Retrofit, Context and Scheduler through
 * OfferService and the remote and local sources into the repository, then into
 * BidViewModelFactory. Most links are DoubleCheck-wrapped, so each holds one instance for the life
 * of this component. The Context, database, local-source and core-sourced providers are not cached
 * here.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.OfferService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.messaging.bid.BidsFragment;
import com.fendetra.modacruzv3.pages.messaging.bid.BidsFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.messaging.bid.model.BidDataContract;
import com.fendetra.modacruzv3.pages.messaging.bid.viewmodel.BidViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBidComponent implements BidComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<OfferService> provideServiceProvider;

  private Provider<BidDataContract.Remote> remoteDataProvider;

  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<BidDataContract.Local> localDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<BidDataContract.Repository> provideActivityRepoProvider;

  private Provider<BidViewModelFactory> bidViewModelFactoryProvider;

  private DaggerBidComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Links are made in dependency order. Each create() call captures the provider fields it is
    // given as references, so a field still unset at that point would be captured as null.
    this.retrofitProvider = new CoreRetrofitProvider(builder.coreComponent);
    this.provideServiceProvider =
        DoubleCheck.provider(BidModule_ProvideServiceFactory.create(builder.bidModule, retrofitProvider));
    this.remoteDataProvider =
        DoubleCheck.provider(
            BidModule_RemoteDataFactory.create(builder.bidModule, provideServiceProvider));
    this.contextProvider = new CoreContextProvider(builder.coreComponent);
    // Not wrapped in DoubleCheck, so each localDb request may open or build another FendetraDb.
    this.fendetraDbProvider = BidModule_FendetraDbFactory.create(builder.bidModule, contextProvider);
    this.localDbProvider =
        BidModule_LocalDbFactory.create(builder.bidModule, fendetraDbProvider);
    this.schedulerProvider = new CoreSchedulerProvider(builder.coreComponent);
    // One cached CompositeDisposable is shared by the repository and the view-model factory,
    // because both factories receive this same provider.
    this.compositeDisposableProvider =
        DoubleCheck.provider(BidModule_CompositeDisposableFactory.create(builder.bidModule));
    // Caching the repository means localDbProvider, and with it FendetraDb, is resolved only on
    // the component's first repository request.
    this.provideActivityRepoProvider =
        DoubleCheck.provider(
            BidModule_ProvideActivityRepoFactory.create(
                builder.bidModule,
                remoteDataProvider,
                localDbProvider,
                schedulerProvider,
                compositeDisposableProvider));
    this.bidViewModelFactoryProvider =
        DoubleCheck.provider(
            BidModule_BidViewModelFactoryFactory.create(
                builder.bidModule, provideActivityRepoProvider, compositeDisposableProvider));
  }

  /**
   * Every fragment injected through this component receives the same BidViewModelFactory, because
   * its provider is DoubleCheck-wrapped; the first call builds the whole chain.
   */
  @Override
  public void inject(BidsFragment activity) {
    injectBidsFragment(activity);
  }

  @CanIgnoreReturnValue
  private BidsFragment injectBidsFragment(BidsFragment instance) {
    BidsFragment_MembersInjector.injectViewModelFactory(
        instance, bidViewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private BidModule bidModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming its
     * class, before any provider is linked.
     */
    public BidComponent build() {
      if (bidModule == null) {
        throw new IllegalStateException(BidModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBidComponent(this);
    }

    public Builder bidModule(BidModule bidModule) {
      // Null is rejected at once, so build() sees null only when this setter was never called.
      this.bidModule = Preconditions.checkNotNull(bidModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Reads Context from CoreComponent on every get() without caching, so the database factory gets
   * whatever the core component returns at that moment; null throws.
   */
  private static class CoreContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    CoreContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches Retrofit from CoreComponent each time; only the OfferService built from it is cached.
   */
  private static class CoreRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passes CoreComponent's Scheduler straight through, and the repository asks for it only once
   * because the repository is built once.
   */
  private static class CoreSchedulerProvider implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    CoreSchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
