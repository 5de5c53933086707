/*
 * Wires the profile page's objects and injects them into a ProfileFragment. initialize builds
 * three DoubleCheck providers from the ProfileModule, and injector copies their values into the
 * fragment. The view-model factory provider pulls the cached CompositeDisposable, so each
 * component hands out one factory built on one disposable. The Builder must receive both a
 * ProfileModule and a CoreComponent before build returns a component.
 */
package com.fendetra.modacruzv3.pages.profile.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.pages.profile.ProfileFragment;
import com.fendetra.modacruzv3.pages.profile.ProfileFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.profile.ProfilePageAdapter;
import com.fendetra.modacruzv3.pages.profile.model.ProfileViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerProfileComponent implements ProfileComponent {
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<ProfileViewModelFactory> profileViewModelFactoryProvider;

  private Provider<ProfilePageAdapter> providePagerAdapterProvider;

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value it gets, so each of the three objects is made once per
    // component and reused for every fragment it injects.
    this.compositeDisposableProvider = DoubleCheck.provider(ProfileModule_CompositeDisposableFactory.create(builder.profileModule));
    // This must follow the disposable assignment, because create stores the provider reference as
    // it is now, and an earlier call would store null.
    this.profileViewModelFactoryProvider = DoubleCheck.provider(ProfileModule_ProfileViewModelFactoryFactory.create(builder.profileModule, compositeDisposableProvider));
    this.providePagerAdapterProvider = DoubleCheck.provider(ProfileModule_ProvidePagerAdapterFactory.create(builder.profileModule));
  }

  @Override
  public void injector(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @CanIgnoreReturnValue
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // Both gets return cached instances, so two fragments injected by the same component share one
    // factory and one adapter.
    ProfileFragment_MembersInjector.injectViewModelFactory(instance, profileViewModelFactoryProvider.get());
    ProfileFragment_MembersInjector.injectAdapter(instance, providePagerAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * profileModule is checked first, so when both are missing the exception names ProfileModule;
     * neither has a default.
     */
    public ProfileComponent build() {
      if(profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if(coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      // checkNotNull makes a null argument fail here with NullPointerException rather than later
      // at build.
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
