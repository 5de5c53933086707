/*
 * Builds the notifications screen's objects and injects a NotificationsFragment with a view-model
 * factory and a pager adapter. In the first chain, Retrofit from the core component feeds the user
 * service, which feeds remote data. Remote data then feeds a repository that also takes a
 * scheduler and a CompositeDisposable, and the view-model factory takes that repository and the
 * same disposable. In the second chain, three list adapters are each built from a shared Activity
 * and Picasso and handed to the pager adapter. inject() resolves the two end providers and sets
 * them on the fragment through its members injector.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.messaging.notifications.NotificationsFragment;
import com.fendetra.modacruzv3.pages.messaging.notifications.NotificationsFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.CommentNotificationsAdapter;
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.NewsAdapter;
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.NotificationPagerAdapter;
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.OrderNotificationsAdapter;
import com.fendetra.modacruzv3.pages.messaging.notifications.model.NotificationsDataContract;
import com.fendetra.modacruzv3.pages.messaging.notifications.viewmodel.NotificationsViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNotificationsComponent implements NotificationsComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<UserService> provideServiceProvider;

  private Provider<NotificationsDataContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<NotificationsViewModelFactory> notificationsViewModelFactoryProvider;

  private Provider<NotificationsDataContract.Repository> provideNotificationsRepoProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<NewsAdapter> provideNewsAdapterProvider;

  private Provider<CommentNotificationsAdapter> provideCommentsAdapterProvider;

  private Provider<OrderNotificationsAdapter> provideOrdersAdapterProvider;

  private Provider<NotificationPagerAdapter> providePagerAdapterProvider;

  private DaggerNotificationsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after every provider it takes as an argument. A provider field read
   * before it is assigned is still null, and the first get() through it would throw
   * NullPointerException.
   */
  private void initialize(final Builder builder) {
    // Values from the core component are not wrapped in DoubleCheck, so each get() calls
    // coreComponent.retrofit() again. The service provider built on it is cached, so through that
    // path Retrofit is read once per component.
    this.retrofitProvider = new RetrofitProvider(builder.coreComponent);
    this.provideServiceProvider = DoubleCheck.provider(NotificationsModule_ProvideServiceFactory.create(builder.notificationsModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(NotificationsModule_RemoteDataFactory.create(builder.notificationsModule, provideServiceProvider));
    this.schedulerProvider = new SchedulerProvider(builder.coreComponent);
    // This single cached disposable is passed to both the repository and the view-model factory
    // providers, so both receive the same CompositeDisposable instance.
    this.compositeDisposableProvider = DoubleCheck.provider(NotificationsModule_CompositeDisposableFactory.create(builder.notificationsModule));
    // The repository provider is assigned before the view-model factory provider that uses it,
    // even though the fields are declared in the opposite order.
    this.provideNotificationsRepoProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationsRepoFactory.create(builder.notificationsModule, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.notificationsViewModelFactoryProvider = DoubleCheck.provider(NotificationsModule_NotificationsViewModelFactoryFactory.create(builder.notificationsModule, provideNotificationsRepoProvider, compositeDisposableProvider));
    // The activity comes from the module with no argument. Caching it means the news, comments and
    // orders adapters all receive the same Activity.
    this.provideActivityProvider = DoubleCheck.provider(NotificationsModule_ProvideActivityFactory.create(builder.notificationsModule));
    // Picasso is fetched from the core component on each get(). Each adapter provider is cached,
    // so each adapter reads it at most once.
    this.picassoProvider = new PicassoProvider(builder.coreComponent);
    this.provideNewsAdapterProvider = DoubleCheck.provider(NotificationsModule_ProvideNewsAdapterFactory.create(builder.notificationsModule, provideActivityProvider, picassoProvider));
    this.provideCommentsAdapterProvider = DoubleCheck.provider(NotificationsModule_ProvideCommentsAdapterFactory.create(builder.notificationsModule, provideActivityProvider, picassoProvider));
    this.provideOrdersAdapterProvider = DoubleCheck.provider(NotificationsModule_ProvideOrdersAdapterFactory.create(builder.notificationsModule, provideActivityProvider, picassoProvider));
    // The pager adapter's factory is given the three cached adapter providers rather than the raw
    // factories, so any adapter it reads from them is the one instance this component keeps.
    this.providePagerAdapterProvider = DoubleCheck.provider(NotificationsModule_ProvidePagerAdapterFactory.create(builder.notificationsModule, provideNewsAdapterProvider, provideCommentsAdapterProvider, provideOrdersAdapterProvider));
  }

  @Override
  public void inject(NotificationsFragment notificationsFragment) {
    injectNotificationsFragment(notificationsFragment);
  }

  @CanIgnoreReturnValue
  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    // The factory is set before the adapter. Both come from cached providers, so a second inject()
    // on another fragment gets the same factory and pager adapter instances.
    NotificationsFragment_MembersInjector.injectViewModelFactory(instance, notificationsViewModelFactoryProvider.get());
    NotificationsFragment_MembersInjector.injectAdapter(instance, providePagerAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NotificationsModule notificationsModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Checks the notifications module before the core component and throws IllegalStateException
     * naming the first one still unset, so the caller can see which setter was skipped.
     */
    public NotificationsComponent build() {
      if (notificationsModule == null) {
        throw new IllegalStateException(NotificationsModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationsComponent(this);
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      // A null module fails here with NullPointerException, not later in build().
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Exposes the core component's picasso() as a Provider so it can feed the adapter factories.
   * Each get() calls through again and throws NullPointerException if the core component returns
   * null.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final CoreComponent coreComponent;

    PicassoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works like PicassoProvider, for the Retrofit instance that feeds the user service provider.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works like PicassoProvider, for the Scheduler passed to the repository provider.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    SchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
