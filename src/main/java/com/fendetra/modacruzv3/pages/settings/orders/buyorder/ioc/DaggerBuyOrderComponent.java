/*
 * Builds the buy-order dependency graph from a BuyOrderModule and a CoreComponent, then fills the
 * fields of the two buy-order dialog fragments. The Builder must receive both parts before
 * build(). Only the OrderService sits in a cached provider; adapters, layout managers,
 * repositories, view-model factories and disposables are made anew by the module on every
 * injection. Picasso, Context, Scheduler and Retrofit come from the CoreComponent, each read when
 * needed.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.data.request.OrderService;
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderDialogFragment;
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderDialogFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderRateDialogFragment;
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderRateDialogFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBuyOrderComponent implements BuyOrderComponent {
  /**
   * Set once in initialize and read by every injection call; never null after build(), because the
   * Builder rejects missing parts.
   */
  private CoreComponent coreComponent;

  private BuyOrderModule buyOrderModule;

  private Provider<Retrofit> retrofitProvider;

  /**
   * DoubleCheck keeps the first OrderService built, so all injections from this component share
   * one service and make one Retrofit lookup.
   */
  private Provider<OrderService> orderServiceProvider;

  private DaggerBuyOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder() ;
  }

  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    this.buyOrderModule = builder.buyOrderModule;
    // retrofitProvider must exist before the next line passes it to the OrderService factory.
    this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
    this.orderServiceProvider = DoubleCheck.provider(BuyOrderModule_OrderServiceFactory.create(builder.buyOrderModule, retrofitProvider));
  }

  @Override
  public void injector(BuyOrderDialogFragment buyOrderDialogFragment) {
    injectBuyOrderDialogFragment(buyOrderDialogFragment);
  }

  @Override
  public void injectRate(BuyOrderRateDialogFragment buyOrderRateDialogFragment) {
    injectBuyOrderRateDialogFragment(buyOrderRateDialogFragment);
  }

  @CanIgnoreReturnValue
  private BuyOrderDialogFragment injectBuyOrderDialogFragment(BuyOrderDialogFragment instance) {
    // A new adapter is made per call from the CoreComponent's Picasso and Context; each
    // CoreComponent result is checked for null before the module sees it.
    BuyOrderDialogFragment_MembersInjector.injectRvBuyAdapter(instance, Preconditions.checkNotNull(buyOrderModule.buyOrderAdapter(Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    BuyOrderDialogFragment_MembersInjector.injectRvLayoutManager(instance, Preconditions.checkNotNull(buyOrderModule.provideLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    // Builds OrderService, then remote data, then repository, then view-model factory in one
    // expression. compositeDisposable() is called twice, for the repository and for the view-model
    // factory, so they share a disposable only if the module returns a stored one. Example:
    // injecting two dialogs makes four compositeDisposable calls but only one OrderService.
    BuyOrderDialogFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(buyOrderModule.buyOrderViewModelFactory(Preconditions.checkNotNull(buyOrderModule.userProfileRepo(Preconditions.checkNotNull(buyOrderModule.remoteData(orderServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(buyOrderModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(buyOrderModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"));
    BuyOrderDialogFragment_MembersInjector.injectScheduler(instance, Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private BuyOrderRateDialogFragment injectBuyOrderRateDialogFragment(
      BuyOrderRateDialogFragment instance) {
    // Same repository chain as the other fragment, ending in the rate view-model factory; the
    // OrderService is the shared cached one, but the repository and disposables are new for this
    // fragment.
    BuyOrderRateDialogFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(buyOrderModule.buyOrderRateViewModelFactory(Preconditions.checkNotNull(buyOrderModule.userProfileRepo(Preconditions.checkNotNull(buyOrderModule.remoteData(orderServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(buyOrderModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(buyOrderModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"));
    BuyOrderRateDialogFragment_MembersInjector.injectScheduler(instance, Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
    // Unlike the other fragment, the layout manager is injected last here.
    BuyOrderRateDialogFragment_MembersInjector.injectProvideLayoutManager(instance, Preconditions.checkNotNull(buyOrderModule.provideLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    private BuyOrderModule buyOrderModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public BuyOrderComponent build() {
      // Both checks run before construction, so no component exists with a missing part; a null
      // passed to a setter fails earlier, inside that setter.
      if (buyOrderModule == null) {
        throw new IllegalStateException(BuyOrderModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuyOrderComponent(this);
    }

    public Builder buyOrderModule(BuyOrderModule buyOrderModule) {
      // Rejects null at once, so build() only needs to catch a setter that was never called.
      this.buyOrderModule = Preconditions.checkNotNull(buyOrderModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  private static class CoreComponentRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // No caching here; the DoubleCheck around the OrderService factory limits this to one call
      // per component.
      return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
