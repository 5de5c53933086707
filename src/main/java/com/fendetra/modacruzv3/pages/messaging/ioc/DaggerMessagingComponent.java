/*
 * Builds the messaging screen's objects and fills in a MessagingFragment's view-model factory. The
 * Builder collects a module and a core component, and build() rejects either one if it is unset.
 * The constructor then wires two cached providers in initialize(). injector() reads the factory
 * provider and passes the result to the fragment's members injector. The factory provider takes
 * its CompositeDisposable from the cached disposable provider, so the factory is created once,
 * with one disposable, per component.
 */
package com.fendetra.modacruzv3.pages.messaging.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.pages.messaging.MessagingFragment;
import com.fendetra.modacruzv3.pages.messaging.MessagingFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.messaging.viewmodel.MessagingViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerMessagingComponent implements MessagingComponent {
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<MessagingViewModelFactory> messagingViewModelFactoryProvider;

  private DaggerMessagingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck runs the module's compositeDisposable() at most once per component, and each
    // later get() returns that same instance.
    this.compositeDisposableProvider = DoubleCheck.provider(MessagingModule_CompositeDisposableFactory.create(builder.messagingModule));
    // This must come after the line above because it captures compositeDisposableProvider.
    // Swapped, it would capture null, and its first get() would throw NullPointerException.
    this.messagingViewModelFactoryProvider = DoubleCheck.provider(MessagingModule_MessagingViewModelFactoryFactory.create(builder.messagingModule, compositeDisposableProvider));
  }

  @Override
  public void injector(MessagingFragment messagingFragment) {
    injectMessagingFragment(messagingFragment);
  }

  @CanIgnoreReturnValue
  private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
    // The provider is cached, so each fragment injected by this component receives the same
    // factory instance.
    MessagingFragment_MembersInjector.injectViewModelFactory(instance, messagingViewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private MessagingModule messagingModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type's canonical name if either field is
     * still null. The module is checked first.
     */
    public MessagingComponent build() {
      if (messagingModule == null) {
        throw new IllegalStateException(MessagingModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagingComponent(this);
    }

    public Builder messagingModule(MessagingModule messagingModule) {
      // checkNotNull throws NullPointerException at once on a null argument, so build() only ever
      // sees null for a setter that was never called.
      this.messagingModule = Preconditions.checkNotNull(messagingModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
