/*
 * Wires the comments screen's objects and fills a CommentsFragment's view model factory and news
 * adapter. The Builder collects a CommentsModule and a CoreComponent, and build() checks that both
 * are present. The constructor then runs initialize once to chain providers from Retrofit through
 * a UserService, remote data and repository up to the view model factory, and from an Activity and
 * Picasso up to the adapter. Module-made objects are wrapped with DoubleCheck, so each is created
 * at most once per component instance and shared by everything depending on it. Retrofit,
 * Scheduler and Picasso are asked of the core component whenever those adapters are read.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.ioc;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.messaging.comments.CommentsFragment;
import com.fendetra.modacruzv3.pages.messaging.comments.CommentsFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.messaging.comments.adapter.NewsAdapter;
import com.fendetra.modacruzv3.pages.messaging.comments.model.CommentsDataContract;
import com.fendetra.modacruzv3.pages.messaging.comments.viewmodel.CommentsViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMessagingCommentsComponent implements MessagingCommentsComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<UserService> provideServiceProvider;

  private Provider<CommentsDataContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * This provider is DoubleCheck-wrapped, so the repository and the view model factory built from
   * one component receive the same CompositeDisposable instance.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<CommentsDataContract.Repository> provideCommentsRepoProvider;

  private Provider<CommentsViewModelFactory> commentsViewModelFactoryProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<NewsAdapter> provideNewsAdapterProvider;

  private DaggerMessagingCommentsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call captures the current field
   * value. Building the repository factory before remoteDataProvider was set, for example, would
   * store null and fail on the first get().
   */
  private void initialize(final Builder builder) {
    // The core adapters are not memoized, but every consumer of them here is DoubleCheck-wrapped,
    // so a core method is reached when a wrapping provider builds its value rather than on every
    // injection.
    this.retrofitProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_retrofit(builder.coreComponent);
    this.provideServiceProvider = DoubleCheck.provider(CommentsModule_ProvideServiceFactory.create(builder.commentsModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(CommentsModule_RemoteDataFactory.create(builder.commentsModule, provideServiceProvider));
    this.schedulerProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_scheduler(builder.coreComponent);
    this.compositeDisposableProvider = DoubleCheck.provider(CommentsModule_CompositeDisposableFactory.create(builder.commentsModule));
    this.provideCommentsRepoProvider = DoubleCheck.provider(CommentsModule_ProvideCommentsRepoFactory.create(builder.commentsModule, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.commentsViewModelFactoryProvider = DoubleCheck.provider(CommentsModule_CommentsViewModelFactoryFactory.create(builder.commentsModule, provideCommentsRepoProvider, compositeDisposableProvider));
    this.provideActivityProvider = DoubleCheck.provider(CommentsModule_ProvideActivityFactory.create(builder.commentsModule));
    this.picassoProvider = new com_fendetra_modacruzv3_core_ioc_CoreComponent_picasso(builder.coreComponent);
    this.provideNewsAdapterProvider = DoubleCheck.provider(CommentsModule_ProvideNewsAdapterFactory.create(builder.commentsModule, provideActivityProvider, picassoProvider));
  }

  @Override
  public void inject(CommentsFragment commentsFragment) {
    injectCommentsFragment(commentsFragment);
  }

  @CanIgnoreReturnValue
  private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
    // Both values come from memoized providers, so injecting a second fragment with the same
    // component hands it the same view model factory and adapter instances.
    CommentsFragment_MembersInjector.injectViewModelFactory(instance, commentsViewModelFactoryProvider.get());
    CommentsFragment_MembersInjector.injectAdapter(instance, provideNewsAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CommentsModule commentsModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the missing type, so a component is never
     * created with a null module or core component that would only surface later inside a
     * provider.
     */
    public MessagingCommentsComponent build() {
      if (commentsModule == null) {
        throw new IllegalStateException(CommentsModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagingCommentsComponent(this);
    }

    public Builder commentsModule(CommentsModule commentsModule) {
      // A null argument throws a NullPointerException here, at setup, instead of leaving the field
      // unset for build() to report.
      this.commentsModule = Preconditions.checkNotNull(commentsModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  private static class com_fendetra_modacruzv3_core_ioc_CoreComponent_picasso implements Provider<Picasso> {
    private final CoreComponent coreComponent;

    com_fendetra_modacruzv3_core_ioc_CoreComponent_picasso(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    /**
     * Delegates to the core component on every call, so the result is whatever picasso() yields
     * each time, with null rejected.
     */
    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          coreComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fendetra_modacruzv3_core_ioc_CoreComponent_scheduler implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    com_fendetra_modacruzv3_core_ioc_CoreComponent_scheduler(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fendetra_modacruzv3_core_ioc_CoreComponent_retrofit implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    com_fendetra_modacruzv3_core_ioc_CoreComponent_retrofit(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
