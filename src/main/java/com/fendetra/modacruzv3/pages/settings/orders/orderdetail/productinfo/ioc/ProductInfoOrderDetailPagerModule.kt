/*
 * Dagger module that wires the product-info data layer. Retrofit-created services feed the Remote,
 * and a lazily built Room database feeds the Local. Those two, a Scheduler and a
 * CompositeDisposable go into the Repository, which in turn feeds the ProductInfoViewModelFactory.
 * None of the @Provides methods carries a scope annotation, so Dagger calls the method again for
 * each place that asks for the type. Only the database is shared, and only through this module
 * instance's cached field.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract
import com.fendetra.modacruzv3.pages.likers.model.LikersRepository
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model.ProductInfoOrderDetailDataContract
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model.ProductInfoOrderDetailLocalData
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model.ProductInfoOrderDetailRemoteData
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model.ProductInfoOrderDetailRepository
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.viewmodel.ProductInfoViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@ProductInfoOrderDetailPagerScope
@Module
class ProductInfoOrderDetailPagerModule {
    /**
     * Each call asks Retrofit for a fresh proxy of the service interface; the four service
     * providers differ only in which interface they create.
     */
    @Provides
    fun orderService(retrofit: Retrofit): OrderService {
        return retrofit.create(OrderService::class.java)
    }

    @Provides
    fun userService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    @Provides
    fun profileService(retrofit: Retrofit): ProfileService {
        return retrofit.create(ProfileService::class.java)
    }

    @Provides
    fun provideGeneralService(retrofit: Retrofit): GeneralService {
        return retrofit.create(GeneralService::class.java)
    }

    /**
     * Local, Remote and the CompositeDisposable come from the providers in this module, so the
     * Repository gets its own new CompositeDisposable rather than the one handed to the factory.
     */
    @Provides
    fun orderDetailRepo(
        local: ProductInfoOrderDetailDataContract.Local,
        remote: ProductInfoOrderDetailDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): ProductInfoOrderDetailDataContract.Repository {
        return ProductInfoOrderDetailRepository(
            local, remote, scheduler, compositeDisposable
        )
    }

    @Provides
    fun localDb(
        fendetraDb: FendetraDb,
        scheduler: Scheduler
    ): ProductInfoOrderDetailDataContract.Local {
        return ProductInfoOrderDetailLocalData(fendetraDb, scheduler)
    }

    @Provides
    fun remoteData(
        orderService: OrderService,
        generalService: GeneralService,
        userService: UserService,
        userProfileService: ProfileService
    ): ProductInfoOrderDetailDataContract.Remote {
        return ProductInfoOrderDetailRemoteData(
            orderService, generalService, userService, userProfileService
        )
    }

    @Provides
    fun compositeDisposable() = CompositeDisposable()

    @Volatile
    private var database: FendetraDb? = null

    /**
     * Room database file "fendetra_db". fallbackToDestructiveMigration drops and recreates the
     * tables when no migration covers a schema version change, so locally stored data is lost.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb = database ?: synchronized(this) {
        // Second check inside the lock: if two threads both saw null on the first read, they still
        // won't build two databases, because the later one finds the field already set. Using
        // applicationContext keeps the database from holding a shorter-lived Context.
        database ?: Room.databaseBuilder(
            context.applicationContext,
            FendetraDb::class.java,
            "fendetra_db"
        ).fallbackToDestructiveMigration().build().also { database = it }
    }

    @Provides
    fun likersRepo(
        remote: LikersDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): LikersDataContract.Repository = LikersRepository(remote, scheduler, compositeDisposable)

    @Provides
    fun productInfoViewModelFactory(
        orderDetailDataContract: ProductInfoOrderDetailDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): ProductInfoViewModelFactory = ProductInfoViewModelFactory(
        orderDetailDataContract, compositeDisposable
    )
}
