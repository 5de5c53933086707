/*
 * Builds the object graph for the news screen from a NewsModule and a CoreComponent, then injects
 * it into a NewsFragment. Builder requires both inputs, the constructor wires every provider once,
 * and inject resolves the view model factory and adapter through those providers. Retrofit,
 * Scheduler and Picasso are fetched from CoreComponent on each request. Objects from the module
 * are wrapped in DoubleCheck, so each is created once per component instance and then shared.
 */
package com.fendetra.modacruzv3.pages.news.ioc;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.news.NewsAdapter;
import com.fendetra.modacruzv3.pages.news.NewsFragment;
import com.fendetra.modacruzv3.pages.news.NewsFragment_MembersInjector;
import com.fendetra.modacruzv3.pages.news.model.NewsDataContract;
import com.fendetra.modacruzv3.pages.news.viewmodel.NewsViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNewsComponent implements NewsComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<UserService> provideServiceProvider;

  private Provider<NewsDataContract.Remote> remoteDataProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<NewsDataContract.Repository> provideNotificationsRepoProvider;

  private Provider<NewsViewModelFactory> newsViewModelFactoryProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<NewsAdapter> provideNewsAdapterProvider;

  private DaggerNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider receives the providers it depends on as arguments, so those
   * must be assigned on earlier lines. Retrofit feeds the service, the service feeds the remote
   * source, and the remote source, scheduler and disposable feed the repository.
   */
  private void initialize(final Builder builder) {
    this.retrofitProvider = new RetrofitProvider(builder.coreComponent);
    this.provideServiceProvider = DoubleCheck.provider(NewsModule_ProvideServiceFactory.create(builder.newsModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(NewsModule_RemoteDataFactory.create(builder.newsModule, provideServiceProvider));
    // This provider is not wrapped in DoubleCheck, so each get asks CoreComponent again, and any
    // caching is left to CoreComponent.
    this.schedulerProvider = new SchedulerProvider(builder.coreComponent);
    // One memoized CompositeDisposable is shared by the repository and the view model factory, so
    // both hold the same container within this component.
    this.compositeDisposableProvider = DoubleCheck.provider(NewsModule_CompositeDisposableFactory.create(builder.newsModule));
    this.provideNotificationsRepoProvider = DoubleCheck.provider(NewsModule_ProvideNotificationsRepoFactory.create(builder.newsModule, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.newsViewModelFactoryProvider = DoubleCheck.provider(NewsModule_NewsViewModelFactoryFactory.create(builder.newsModule, provideNotificationsRepoProvider, compositeDisposableProvider));
    this.provideActivityProvider = DoubleCheck.provider(NewsModule_ProvideActivityFactory.create(builder.newsModule));
    this.picassoProvider = new PicassoProvider(builder.coreComponent);
    // The adapter chain does not depend on the data chain: it needs only the activity from the
    // module and Picasso from CoreComponent.
    this.provideNewsAdapterProvider = DoubleCheck.provider(NewsModule_ProvideNewsAdapterFactory.create(builder.newsModule, provideActivityProvider, picassoProvider));
  }

  @Override
  public void inject(NewsFragment fragment) {
    injectNewsFragment(fragment);
  }

  @CanIgnoreReturnValue
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectViewModelFactory(instance, newsViewModelFactoryProvider.get());
    NewsFragment_MembersInjector.injectAdapter(instance, provideNewsAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NewsModule newsModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException that names the missing type when either input was
     * never set, so the graph is never built with null inputs.
     */
    public NewsComponent build() {
      if (newsModule == null) {
        throw new IllegalStateException(NewsModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponent(this);
    }

    public Builder newsModule(NewsModule newsModule) {
      // A null argument is rejected here with a NullPointerException, so build only has to detect
      // a setter that was never called.
      this.newsModule = Preconditions.checkNotNull(newsModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  private static class PicassoProvider implements Provider<Picasso> {
    private final CoreComponent coreComponent;

    PicassoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Picasso get() {
      // Each call delegates to CoreComponent, and a null result throws a NullPointerException with
      // this message instead of letting null into the graph.
      return Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
