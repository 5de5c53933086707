/*
 * Supplies the Dagger bindings for the product detail screen. Retrofit services feed the remote
 * data classes and the Room database feeds the local ones; both meet in the product, likers and
 * cart repositories that the view model factory receives. Providers marked with ProductDetailScope
 * return one instance per ProductDetailComponent, so a single CompositeDisposable is shared by all
 * three repositories and the factory. Unscoped providers, such as the layout managers and list
 * adapters, build a fresh object at each injection point. Scheduler, Retrofit, Picasso and Context
 * are not bound here, so they must be resolvable through CoreComponent.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.BasketService
import com.fendetra.modacruzv3.data.request.CheckoutService
import com.fendetra.modacruzv3.data.request.OfferService
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.cart.model.CartContract
import com.fendetra.modacruzv3.pages.cart.model.CartLocalData
import com.fendetra.modacruzv3.pages.cart.model.CartRemoteData
import com.fendetra.modacruzv3.pages.cart.model.CartRepository
import com.fendetra.modacruzv3.pages.comments.CommentListAdapter
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract
import com.fendetra.modacruzv3.pages.likers.model.LikersRemoteData
import com.fendetra.modacruzv3.pages.likers.model.LikersRepository
import com.fendetra.modacruzv3.pages.productdetail.ImagePagerAdapter
import com.fendetra.modacruzv3.pages.productdetail.LikerCircleAdapter
import com.fendetra.modacruzv3.pages.productdetail.adapter.ProductListAdapterCopy
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailDataContract
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailLocalData
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailRemoteData
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailRepository
import com.fendetra.modacruzv3.pages.productdetail.viewmodel.ProductDetailViewModelFactory
import com.fendetra.modacruzv3.pages.productlist.SimilarProductListAdapter
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

import retrofit2.Retrofit

/**
 * Takes the Activity at construction, so the component builder must be given a module instance.
 * Only the similar-products and other-products adapters use it; the rest take the injected
 * Context.
 */
@Module
class ProductDetailModule(
    private val activity: Activity
) {

    /**
     * The constructor takes remote before local, which is the reverse of this method's parameter
     * order.
     */
    @ProductDetailScope
    @Provides
    fun productDetailRepo(
        local: ProductDetailDataContract.Local,
        remote: ProductDetailDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): ProductDetailDataContract.Repository = ProductDetailRepository(remote, local, scheduler, compositeDisposable)

    @ProductDetailScope
    @Provides
    fun likersRepo(
        remote: LikersDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): LikersDataContract.Repository = LikersRepository(remote, scheduler, compositeDisposable)

    @ProductDetailScope
    @Provides
    fun cartRepo(
        remote: CartContract.Remote,
        local: CartContract.Local,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): CartContract.Repository = CartRepository(remote, local, scheduler, compositeDisposable)

    /**
     * Receives the same scoped CompositeDisposable as the repositories, so disposing it from the
     * view model side also ends every repository subscription started in this component.
     */
    @ProductDetailScope
    @Provides
    fun productDetailViewModelFactory(
        repository: ProductDetailDataContract.Repository,
        likersRepository: LikersDataContract.Repository,
        cartRepo: CartContract.Repository,
        compositeDisposable: CompositeDisposable
    ): ProductDetailViewModelFactory = ProductDetailViewModelFactory(
        repository,
        likersRepository,
        cartRepo,
        compositeDisposable
    )

    /**
     * ProductDetailRemoteData takes productService first, then userService. ProductService and
     * UserService are scoped, so the likers and cart sources get the same instances.
     */
    @ProductDetailScope
    @Provides
    fun remoteData(
        userService: UserService,
        productService: ProductService,
        offerService: OfferService
    ): ProductDetailDataContract.Remote =
        ProductDetailRemoteData(
            productService,
            userService,
            offerService
        )

    @ProductDetailScope
    @Provides
    fun remoteCartData(
        basketService: BasketService,
        checkoutService: CheckoutService,
        productService: ProductService
    ): CartContract.Remote =
        CartRemoteData(
            basketService,
            checkoutService,
            productService
        )

    @ProductDetailScope
    @Provides
    fun remoteLikersData(
        userService: UserService,
        productService: ProductService
    ): LikersDataContract.Remote =
        LikersRemoteData(
            userService,
            productService
        )

    /**
     * Scoped, so every consumer in this component shares one ProductDetailLocalData, unlike the
     * unscoped cart local source below.
     */
    @ProductDetailScope
    @Provides
    fun localDb(
        fendetraDb: FendetraDb,
        scheduler: Scheduler
    ): ProductDetailDataContract.Local = ProductDetailLocalData(fendetraDb, scheduler)

    /**
     * Unscoped, so each injection point gets a new CartLocalData, though all of them wrap the same
     * scoped FendetraDb.
     */
    @Provides
    fun localCartDb(
        fendetraDb: FendetraDb,
        scheduler: Scheduler
    ): CartContract.Local = CartLocalData(fendetraDb, scheduler)

    /**
     * Builds a Room database per component; "fendetra_db" must match the name used elsewhere or a
     * separate file is opened. Destructive migration drops all tables when the schema version
     * changes without a migration, losing stored rows.
     */
    @ProductDetailScope
    @Provides
    fun fendetraDb(context: Context): FendetraDb = Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
        .fallbackToDestructiveMigration()
        .build()

    /**
     * There is one instance per component. Once disposed, a CompositeDisposable disposes any later
     * addition at once, so it should not be disposed while this component's repositories are still
     * in use.
     */
    @ProductDetailScope
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Unscoped because a LayoutManager can be attached to only one RecyclerView, so each request
     * yields a new vertical manager. This unqualified binding is what plain LinearLayoutManager
     * injections receive.
     */
    @Provides
    fun provideLayoutManager(context: Context) = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    /**
     * The Named qualifiers let two horizontal managers share a type without a duplicate binding
     * error. "similar" and "other" must match the qualifiers at the injection sites.
     */
    @Provides
    @Named("similar")
    fun provideSimilarLayoutManager(context: Context) = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }

    @Provides
    @Named("other")
    fun provideOtherLayoutManager(context: Context) = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }

    /**
     * Adapters are unscoped, so each field injection gets its own instance. This one and the
     * other-products adapter get the Activity rather than the Context binding.
     */
    @Provides
    fun adapter(
        picasso: Picasso
    ) = SimilarProductListAdapter(activity, picasso)

    @Provides
    fun provideImageAdapter(
        context: Context,
        picasso: Picasso
    ) = ImagePagerAdapter(context, picasso)

    @Provides
    fun provideCommentsAdapter(
        picasso: Picasso
    ) = CommentListAdapter(picasso)

    @Provides
    fun provideLikerCircleAdapter(
        context: Context,
        picasso: Picasso
    ): LikerCircleAdapter = LikerCircleAdapter(context, picasso)

    @Provides
    fun otherProductsAdapter(picasso: Picasso) = ProductListAdapterCopy(activity, picasso)

    /**
     * Each scoped service is created from the shared Retrofit once per component and then reused
     * by every data source that asks for it.
     */
    @ProductDetailScope
    @Provides
    fun userService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @ProductDetailScope
    @Provides
    fun basketService(retrofit: Retrofit): BasketService = retrofit.create(BasketService::class.java)

    @ProductDetailScope
    @Provides
    fun checkOutService(retrofit: Retrofit): CheckoutService = retrofit.create(CheckoutService::class.java)

    @ProductDetailScope
    @Provides
    fun productService(retrofit: Retrofit): ProductService = retrofit.create(ProductService::class.java)

    @ProductDetailScope
    @Provides
    fun offerService(retrofit: Retrofit): OfferService = retrofit.create(OfferService::class.java)
}
