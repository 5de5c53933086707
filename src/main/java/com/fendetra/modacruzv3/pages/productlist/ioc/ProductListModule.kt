/*
 * Supplies the product list graph: Retrofit-backed services feed ProductListRemoteData, a Room
 * database feeds ProductListLocalData, and both go into ProductListRepository together with a
 * Scheduler and a CompositeDisposable; the view model factory then wraps that repository.
 * Retrofit, Scheduler, Picasso and Context are not provided here, so they must come from
 * CoreComponent. The Activity passed to the constructor is used only by the ProductListAdapter
 * binding, so the module must be built by hand with that activity when the component is created.
 * No provider method carries a scope annotation, so each injection request gets a fresh object.
 */
package com.fendetra.modacruzv3.pages.productlist.ioc

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.data.request.OfferService
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.productlist.ProductListAdapter
import com.fendetra.modacruzv3.pages.productlist.ProductPriceListAdapter
import com.fendetra.modacruzv3.pages.productlist.model.ProductListContract
import com.fendetra.modacruzv3.pages.productlist.model.ProductListLocalData
import com.fendetra.modacruzv3.pages.productlist.model.ProductListRemoteData
import com.fendetra.modacruzv3.pages.productlist.model.ProductListRepository
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@ProductListScope
@Module
class ProductListModule(private val activity: Activity) {

    @Provides
    fun productListViewModelFactory(
        repository: ProductListContract.Repository,
        compositeDisposable: CompositeDisposable
    ) = ProductListViewModelFactory(
        repository,
        compositeDisposable
    )

    @Provides
    fun productListRepo(
        local: ProductListContract.Local,
        remote: ProductListContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): ProductListContract.Repository = ProductListRepository(local, remote, scheduler, compositeDisposable)

    @Provides
    fun productListRemoteData(
        productService: ProductService,
        discoverService: DiscoverService,
        userService: UserService,
        accountSettingsService: AccountSettingsService,
        offerService: OfferService
    ): ProductListContract.Remote = ProductListRemoteData(
        productService,
        discoverService,
        userService,
        accountSettingsService,
        offerService
    )


    /**
     * Two columns, vertical by default.
     */
    @Provides
    fun provideGridLayoutManager(context: Context): GridLayoutManager {
        return GridLayoutManager(context, 2)
    }

    /**
     * Horizontal orientation makes the items form a single row that scrolls sideways instead of
     * stacking.
     */
    @Provides
    fun provideLinearLayoutManager(context: Context): LinearLayoutManager {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        return linearLayoutManager
    }

    /**
     * Unscoped, so the factory and the repository built in one injection each get their own
     * instance, and disposing one leaves the other's subscriptions alive.
     */
    @Provides
    fun compositeDisposable() = CompositeDisposable()

    /**
     * Each create call builds a new proxy over the Retrofit instance; the same holds for the four
     * service providers below.
     */
    @Provides
    fun provideDiscoverService(retrofit: Retrofit): DiscoverService =
        retrofit.create(DiscoverService::class.java)

    @Provides
    fun provideAccountSettingsService(retrofit: Retrofit): AccountSettingsService =
        retrofit.create(AccountSettingsService::class.java)

    @Provides
    fun productService(retrofit: Retrofit): ProductService =
        retrofit.create(ProductService::class.java)

    @Provides
    fun userService(retrofit: Retrofit): UserService =
        retrofit.create(UserService::class.java)

    @Provides
    fun offerService(retrofit: Retrofit): OfferService =
        retrofit.create(OfferService::class.java)

    @Provides
    fun adapter(picasso: Picasso): ProductListAdapter =
        ProductListAdapter(activity, picasso)


    @Provides
    fun priceAdapter(): ProductPriceListAdapter =
        ProductPriceListAdapter()

    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): ProductListContract.Local =
        ProductListLocalData(fendetraDb, scheduler)

    /**
     * Opens the database file named fendetra_db. When the stored schema version has no migration
     * path, Room drops and recreates the tables and the cached rows are lost. Because this
     * provider is unscoped, a new database object is built on every request.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb =
        Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .build()
}
