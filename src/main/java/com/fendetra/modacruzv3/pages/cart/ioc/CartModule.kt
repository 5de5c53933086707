/*
 * Supplies the cart feature's Dagger bindings, wiring the remote and local data sources into
 * CartRepository and the repository into CartViewModelFactory. Retrofit, Picasso and Context are
 * not bound here, so the component gets them through its CoreComponent dependency. No provider
 * method carries a scope annotation, so Dagger calls each one every time its type is requested.
 * Only the Room database is cached, by hand, in a field. The Activity passed to the constructor is
 * kept for the basket product list adapter.
 */
package com.fendetra.modacruzv3.pages.cart.ioc

import android.app.Activity
import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.BasketService
import com.fendetra.modacruzv3.data.request.CheckoutService
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.cart.CartAdapter
import com.fendetra.modacruzv3.pages.cart.model.CartContract
import com.fendetra.modacruzv3.pages.cart.model.CartLocalData
import com.fendetra.modacruzv3.pages.cart.model.CartRemoteData
import com.fendetra.modacruzv3.pages.cart.model.CartRepository
import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModelFactory
import com.fendetra.modacruzv3.pages.productlist.BasketProductListAdapter
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
@CartScope
class CartModule(private val activity: Activity) {

    @Provides
    fun cartRepo(
        remote: CartContract.Remote,
        local: CartContract.Local,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): CartContract.Repository {
        return CartRepository(remote, local, scheduler, compositeDisposable)
    }

    @Provides
    fun cartViewModelFactory(
        repository: CartContract.Repository,
        compositeDisposable: CompositeDisposable
    ): CartViewModelFactory {
        return CartViewModelFactory(repository, compositeDisposable)
    }

    @Provides
    fun remoteData(
        basketService: BasketService,
        checkoutService: CheckoutService,
        productService: ProductService
    ): CartContract.Remote {
        return CartRemoteData(basketService, checkoutService, productService)
    }

    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): CartContract.Local {
        return CartLocalData(fendetraDb, scheduler)
    }

    /**
     * Cache for the database. It stays null until the first fendetraDb call and belongs to this
     * module instance, so a second CartModule would build its own.
     */
    private var database: FendetraDb? = null

    /**
     * The Room builder runs once per module and later injections of FendetraDb reuse that
     * instance; fallbackToDestructiveMigration
     * drops all tables when the schema version changes without a migration, clearing stored
     * settings.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        return database ?: Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .build()
            .also { database = it }
    }

    /**
     * Each request yields a new CompositeDisposable, so within one injection the repository and
     * the view-model factory each hold a separate one.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun adapter(picasso: Picasso): CartAdapter {
        return CartAdapter(picasso)
    }

    @Provides
    fun productAdapter(picasso: Picasso): BasketProductListAdapter {
        // This is the only provider that uses the constructor's Activity.
        return BasketProductListAdapter(activity,picasso)
    }

    /**
     * Retrofit.create returns a fresh proxy each time, so every request for BasketService runs
     * this again and gets a new instance.
     */
    @Provides
    fun provideService(retrofit: Retrofit): BasketService {
        return retrofit.create(BasketService::class.java)
    }

    @Provides
    fun provideCheckoutService(retrofit: Retrofit): CheckoutService {
        return retrofit.create(CheckoutService::class.java)
    }

    @Provides
    fun provideProductService(retrofit: Retrofit): ProductService {
        return retrofit.create(ProductService::class.java)
    }


}
