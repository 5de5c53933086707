/*
 * Wires the order detail data layer: Retrofit service interfaces feed OrderDetailRemoteData, the
 * Room database feeds OrderDetailLocalData, and both, with a scheduler and a CompositeDisposable,
 * are combined into OrderDetailRepository, which is then handed to the view-model factory. The
 * pager adapter is built from the activity given to the constructor, so each module instance is
 * tied to one activity. Retrofit, Scheduler and Context are used here but not provided here, so
 * the component must get them from CoreComponent.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.OrderDetailPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.OrderDetailPagerAdapter
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model.OrderDetailDataContract
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model.OrderDetailLocalData
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model.OrderDetailRemoteData
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model.OrderDetailRepository
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.viewmodel.OrderDetailPagerViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@OrderDetailPagerScope
@Module
class OrderDetailPagerModule(private val activity: OrderDetailPagerActivity) {


    @Provides
    fun orderDetailRepo(
        local: OrderDetailDataContract.Local,
        remote: OrderDetailDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable

    ): OrderDetailDataContract.Repository {

        return OrderDetailRepository(
            local,
            remote,
            scheduler,
            compositeDisposable
        )
    }

    @Provides
    fun remoteData(
        orderService: com.fendetra.modacruzv3.data.request.OrderService,
        generalService: GeneralService,
        userService: UserService
    ): OrderDetailDataContract.Remote {
        return OrderDetailRemoteData(orderService, generalService, userService)
    }

    @Provides
    fun orderDetailPagerViewModelFactory(
        orderDetailDataContract: OrderDetailDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): OrderDetailPagerViewModelFactory {
        return OrderDetailPagerViewModelFactory(orderDetailDataContract, compositeDisposable)
    }

    /**
     * Each service is a Retrofit-generated implementation of its interface, and it uses whatever
     * base URL and converters the injected Retrofit carries.
     */
    @Provides
    fun provideGeneralService(retrofit: Retrofit): GeneralService {
        return retrofit.create(GeneralService::class.java)
    }

    @Provides
    fun orderDetailPagerAdapter(): OrderDetailPagerAdapter {
        return OrderDetailPagerAdapter(activity.supportFragmentManager)
    }

    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): OrderDetailDataContract.Local {
        return OrderDetailLocalData(fendetraDb, scheduler)
    }

    /**
     * The cached database is a field of this module object, so it is shared only for as long as
     * this module instance lives; another module instance builds its own.
     */
    @Volatile
    private var database: FendetraDb? = null

    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // One Room database object for the file name is built and shared; destructive fallback
        // wipes stored data when the schema version changes without a migration.
        return database ?: synchronized(this) {
            // The second null check, made inside the lock, stops two threads that both saw null
            // from each building a database.
            database ?: Room.databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db")
                .fallbackToDestructiveMigration()
                .build()
                .also { database = it }
        }
    }

    @Provides
    fun userService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)

    }

    @Provides
    fun orderService(retrofit: Retrofit): OrderService {
        return retrofit.create(OrderService::class.java)
    }

    /**
     * This method has no scope annotation, so Dagger calls it once for each place that requests
     * it; the repository and the view-model factory therefore each get their own
     * CompositeDisposable.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
