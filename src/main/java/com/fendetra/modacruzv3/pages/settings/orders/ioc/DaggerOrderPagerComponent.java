/*
 * Builds the object graph that gives an OrderPagerActivity its pager adapter. A caller gets a
 * Builder from builder(), sets both the module and the core component, then calls build(). The
 * constructor wraps the module's adapter factory in a DoubleCheck provider, and each injector call
 * hands the activity that provider's result, so every activity injected through one component
 * instance receives the same adapter.
 */
package com.fendetra.modacruzv3.pages.settings.orders.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerActivity;
import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerActivity_MembersInjector;
import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPagerComponent implements OrderPagerComponent {
  /**
   * This is a memoising provider: the first get() asks the module once, and later calls return
   * that cached adapter.
   */
  private Provider<OrderPagerAdapter> orderPagerAdapterProvider;

  private DaggerOrderPagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.orderPagerAdapterProvider = DoubleCheck.provider(OrderPagerModule_OrderPagerAdapterFactory.create(builder.orderPagerModule));
  }

  @Override
  public void injector(OrderPagerActivity orderPagerActivity) {
    injectOrderPagerActivity(orderPagerActivity);
  }

  @CanIgnoreReturnValue
  private OrderPagerActivity injectOrderPagerActivity(OrderPagerActivity instance) {
    OrderPagerActivity_MembersInjector.injectAdapter(instance, orderPagerAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderPagerModule orderPagerModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public OrderPagerComponent build() {
      // Both setters must run before build(). Whichever value is still null is reported by its
      // canonical class name in the IllegalStateException.
      if (orderPagerModule == null) {
        throw new IllegalStateException(OrderPagerModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPagerComponent(this);
    }

    public Builder orderPagerModule(OrderPagerModule orderPagerModule) {
      // A null module fails here at once rather than later in build().
      this.orderPagerModule = Preconditions.checkNotNull(orderPagerModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
