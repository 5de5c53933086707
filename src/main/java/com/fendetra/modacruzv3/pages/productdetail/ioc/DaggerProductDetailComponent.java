/*
 * Builds the product detail object graph from a ProductDetailModule and a CoreComponent, then uses
 * it to fill the fields of a ProductDetailActivity. The Builder makes sure both inputs are set,
 * and the constructor runs initialize. That method links providers from context, database,
 * scheduler and Retrofit, through services and local and remote data sources, up to three
 * repositories and the view model factory. Most links are wrapped in DoubleCheck, so each is made
 * once per component. When inject runs, it takes the view model factory from that chain and asks
 * CoreComponent and the module directly for every other field.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.data.request.BasketService;
import com.fendetra.modacruzv3.data.request.CheckoutService;
import com.fendetra.modacruzv3.data.request.OfferService;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.modules.database.FendetraDb;
import com.fendetra.modacruzv3.pages.cart.model.CartContract;
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract;
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity;
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity_MembersInjector;
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailDataContract;
import com.fendetra.modacruzv3.pages.productdetail.viewmodel.ProductDetailViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerProductDetailComponent implements ProductDetailComponent {
  /**
   * Not cached: each get() asks CoreComponent for the context again, but its only use here is the
   * cached database provider, so it runs once per component.
   */
  private Provider<Context> contextProvider;

  private Provider<FendetraDb> fendetraDbProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<ProductDetailDataContract.Local> localDbProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<ProductService> productServiceProvider;

  private Provider<OfferService> offerServiceProvider;

  private Provider<ProductDetailDataContract.Remote> remoteDataProvider;

  /**
   * One CompositeDisposable, cached by DoubleCheck, is handed to the product detail, likers and
   * cart repositories and to the view model factory, so all four share it.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<ProductDetailDataContract.Repository> productDetailRepoProvider;

  private Provider<LikersDataContract.Remote> remoteLikersDataProvider;

  private Provider<LikersDataContract.Repository> likersRepoProvider;

  private Provider<BasketService> basketServiceProvider;

  private Provider<CheckoutService> checkOutServiceProvider;

  private Provider<CartContract.Remote> remoteCartDataProvider;

  /**
   * The only provider in initialize that is not wrapped in DoubleCheck, so each get() asks the
   * module factory again.
   */
  private Provider<CartContract.Local> localCartDbProvider;

  private Provider<CartContract.Repository> cartRepoProvider;

  private Provider<ProductDetailViewModelFactory> productDetailViewModelFactoryProvider;

  /**
   * Kept for injectProductDetailActivity, which calls CoreComponent directly for Picasso, the
   * scheduler and the context.
   */
  private CoreComponent coreComponent;

  private ProductDetailModule productDetailModule;

  /**
   * Private, so an instance exists only after Builder.build has checked that both the module and
   * the core component are set.
   */
  private DaggerProductDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: create receives each field's current value, so every provider must be assigned
   * before a later line passes it on. Moving the remoteDataProvider line above the
   * userServiceProvider line, for instance, would hand null to its factory.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new CoreComponentContextProvider(builder.coreComponent);
    // DoubleCheck makes the first get() build the database from the context and returns that same
    // object on every later get() for this component's lifetime.
    this.fendetraDbProvider = DoubleCheck.provider(ProductDetailModule_FendetraDbFactory.create(builder.productDetailModule, contextProvider));
    this.schedulerProvider = new CoreComponentSchedulerProvider(builder.coreComponent);
    this.localDbProvider = DoubleCheck.provider(ProductDetailModule_LocalDbFactory.create(builder.productDetailModule, fendetraDbProvider, schedulerProvider));
    this.retrofitProvider = new CoreComponentRetrofitProvider(builder.coreComponent);
    // The user, product and offer services each get their own cached provider; the product service
    // feeds the remote product, likers and cart sources, so all three share one instance.
    this.userServiceProvider = DoubleCheck.provider(ProductDetailModule_UserServiceFactory.create(builder.productDetailModule, retrofitProvider));
    this.productServiceProvider = DoubleCheck.provider(ProductDetailModule_ProductServiceFactory.create(builder.productDetailModule, retrofitProvider));
    this.offerServiceProvider = DoubleCheck.provider(ProductDetailModule_OfferServiceFactory.create(builder.productDetailModule, retrofitProvider));
    this.remoteDataProvider = DoubleCheck.provider(ProductDetailModule_RemoteDataFactory.create(builder.productDetailModule, userServiceProvider, productServiceProvider, offerServiceProvider));
    this.compositeDisposableProvider = DoubleCheck.provider(ProductDetailModule_CompositeDisposableFactory.create(builder.productDetailModule));
    // The product detail repository combines the cached local and remote sources with the
    // scheduler and the shared disposable.
    this.productDetailRepoProvider = DoubleCheck.provider(ProductDetailModule_ProductDetailRepoFactory.create(builder.productDetailModule, localDbProvider, remoteDataProvider, schedulerProvider, compositeDisposableProvider));
    this.remoteLikersDataProvider = DoubleCheck.provider(ProductDetailModule_RemoteLikersDataFactory.create(builder.productDetailModule, userServiceProvider, productServiceProvider));
    this.likersRepoProvider = DoubleCheck.provider(ProductDetailModule_LikersRepoFactory.create(builder.productDetailModule, remoteLikersDataProvider, schedulerProvider, compositeDisposableProvider));
    this.basketServiceProvider = DoubleCheck.provider(ProductDetailModule_BasketServiceFactory.create(builder.productDetailModule, retrofitProvider));
    this.checkOutServiceProvider = DoubleCheck.provider(ProductDetailModule_CheckOutServiceFactory.create(builder.productDetailModule, retrofitProvider));
    this.remoteCartDataProvider = DoubleCheck.provider(ProductDetailModule_RemoteCartDataFactory.create(builder.productDetailModule, basketServiceProvider, checkOutServiceProvider, productServiceProvider));
    // Its only consumer here is the cached cart repository provider, so in practice this runs once
    // even without DoubleCheck.
    this.localCartDbProvider = ProductDetailModule_LocalCartDbFactory.create(builder.productDetailModule, fendetraDbProvider, schedulerProvider);
    this.cartRepoProvider = DoubleCheck.provider(ProductDetailModule_CartRepoFactory.create(builder.productDetailModule, remoteCartDataProvider, localCartDbProvider, schedulerProvider, compositeDisposableProvider));
    // Top of the chain: cached, so every activity injected by this component receives the same
    // view model factory and, through it, the same repositories.
    this.productDetailViewModelFactoryProvider = DoubleCheck.provider(ProductDetailModule_ProductDetailViewModelFactoryFactory.create(builder.productDetailModule, productDetailRepoProvider, likersRepoProvider, cartRepoProvider, compositeDisposableProvider));
    // Both inputs are stored after the providers are wired because only
    // injectProductDetailActivity reads them.
    this.coreComponent = builder.coreComponent;
    this.productDetailModule = builder.productDetailModule;
  }

  @Override
  public void inject(ProductDetailActivity productDetailActivity) {
    // Delegates and drops the returned instance, which injectProductDetailActivity gives back only
    // for chaining.
    injectProductDetailActivity(productDetailActivity);
  }

  @CanIgnoreReturnValue
  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    // The only field filled from the cached provider chain; every field after it is fetched anew
    // on each injection.
    ProductDetailActivity_MembersInjector.injectViewModelFactory(instance, productDetailViewModelFactoryProvider.get());
    // checkNotNull throws a NullPointerException with this message if CoreComponent returns null.
    // Picasso is requested again for each field that needs it, six times in one injection.
    ProductDetailActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    ProductDetailActivity_MembersInjector.injectScheduler(instance, Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
    // The module method runs on every injection with a freshly checked context and Picasso, so
    // whether two activities share an adapter depends only on the module.
    ProductDetailActivity_MembersInjector.injectImageAdapter(instance, Preconditions.checkNotNull(productDetailModule.provideImageAdapter(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    // The three layout managers come from three distinct module methods, each given the context,
    // so each list gets the object its own method returns.
    ProductDetailActivity_MembersInjector.injectLayoutManager(instance, Preconditions.checkNotNull(productDetailModule.provideLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    ProductDetailActivity_MembersInjector.injectSimilarLayoutManager(instance, Preconditions.checkNotNull(productDetailModule.provideSimilarLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    ProductDetailActivity_MembersInjector.injectOtherLayoutManager(instance, Preconditions.checkNotNull(productDetailModule.provideOtherLayoutManager(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    // The comment adapter needs only Picasso; a null from the module method fails with the
    // @Provides message.
    ProductDetailActivity_MembersInjector.injectCommentListAdapter(instance, Preconditions.checkNotNull(productDetailModule.provideCommentsAdapter(Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    // Calls module.adapter directly rather than through ProductDetailModule_AdapterFactory, so no
    // provider object or caching is involved.
    ProductDetailActivity_MembersInjector.injectSimilarProductListAdapter(instance, Preconditions.checkNotNull(productDetailModule.adapter(Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    ProductDetailActivity_MembersInjector.injectOtherProductsAdapter(instance, Preconditions.checkNotNull(productDetailModule.otherProductsAdapter(Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    // The likers adapter needs both the context and Picasso, each checked for null before the
    // module is called.
    ProductDetailActivity_MembersInjector.injectLikerCircleAdapter(instance, Preconditions.checkNotNull(productDetailModule.provideLikerCircleAdapter(Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Collects the two required inputs; the setters may be called in any order and the later of two
   * calls to the same setter wins.
   */
  public static final class Builder {
    private ProductDetailModule productDetailModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Checks the module first: builder().coreComponent(c).build() with no module throws an
     * IllegalStateException naming the ProductDetailModule class before the core component is
     * checked.
     */
    public ProductDetailComponent build() {
      if (productDetailModule == null) {
        throw new IllegalStateException(ProductDetailModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductDetailComponent(this);
    }

    public Builder productDetailModule(ProductDetailModule productDetailModule) {
      // Rejects null at once with a NullPointerException, so build's IllegalStateException only
      // reports a setter that was never called.
      this.productDetailModule = Preconditions.checkNotNull(productDetailModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts CoreComponent.context() to the Provider interface with no caching; each get() asks
   * again and null-checks the result.
   */
  private static class CoreComponentContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    CoreComponentContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreComponentRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Called by the five service factories, all cached, so Retrofit is fetched once per service.
      return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreComponentSchedulerProvider implements Provider<Scheduler> {
    private final CoreComponent coreComponent;

    CoreComponentSchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Scheduler get() {
      // Serves the local data sources and repositories; injectProductDetailActivity bypasses it
      // and calls coreComponent.scheduler() directly.
      return Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
