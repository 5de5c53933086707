/*
 * Dagger bindings that assemble the cargo update feature: Retrofit services feed the remote
 * source, the Room database feeds the local source, both go into a repository, and that repository
 * goes into the two view model factories. Context, Retrofit and Scheduler are not provided here,
 * so they resolve from the CoreComponent dependency. Since each factory request builds its own
 * repository, the two dialogs never share result subjects.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.CheckoutService
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoDataContract
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoLocalData
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoRemoteData
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoRepository
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodel.UpdateCargoViewModelFactory
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodelproductapprove.ApproveViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

/**
 * Provider methods here carry no scope annotation, so every request builds a new instance,
 * except the database, which is built once and shared.
 */
@UpdateCargoScope
@Module
class UpdateCargoModule {

    /**
     * Wraps both data sources in a repository; every request builds a new repository, with its own
     * subjects and its own disposable container.
     */
    @Provides
    fun updateCargoRepo(
        local: UpdateCargoDataContract.Local,
        remote: UpdateCargoDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): UpdateCargoDataContract.Repository =
        UpdateCargoRepository(
            local,
            remote,
            scheduler,
            compositeDisposable
        )

    @Provides
    fun updateCargoViewModelFactory(
        repository: UpdateCargoDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ) = UpdateCargoViewModelFactory(
        repository,
        compositeDisposable
    )

    @Provides
    fun approveProductViewModelFactory(
        repository: UpdateCargoDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ) = ApproveViewModelFactory(
        repository,
        compositeDisposable
    )

    @Provides
    fun remoteData(
        checkoutService: CheckoutService,
        orderService: OrderService
    ): UpdateCargoDataContract.Remote = UpdateCargoRemoteData(checkoutService, orderService)

    /**
     * Each call returns a fresh container, so the repository and the factory built in one request
     * hold different CompositeDisposable instances.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

    @Provides
    fun checkUserService(retrofit: Retrofit): CheckoutService =
        retrofit.create(CheckoutService::class.java)

    @Provides
    fun orderService(retrofit: Retrofit): OrderService =
        retrofit.create(OrderService::class.java)

    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): UpdateCargoDataContract.Local =
        UpdateCargoLocalData(fendetraDb, scheduler)

    @Volatile
    private var database: FendetraDb? = null

    /**
     * The Room database is built once and reused across injections. With destructive fallback,
     * a schema change with no migration wipes "fendetra_db" instead of failing.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb =
        database ?: synchronized(this) {
            // The second check under the lock stops two threads that both saw null from building
            // two databases.
            database ?: Room.databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db")
                .fallbackToDestructiveMigration()
                .build()
                .also { database = it }
        }
}
