/*
 * Supplies the discount feature's object graph. Retrofit, which is not provided here and so must
 * come from the parent component, creates the services. DiscountService feeds the remote source,
 * while the Room database and Scheduler feed the local source. Both sources, plus a Scheduler and
 * a CompositeDisposable, make the repository that both view model factories receive. None of the
 * provides methods is scoped, so Dagger calls each one again for every dependency request, and
 * only the database is reused, through a field cached in this module instance.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.DiscountService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.approveviewmodel.ApproveViewModelFactory
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountRemoteData
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountRepository
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountlLocalData
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.viewmodel.DiscountViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@DiscountScope
@Module
class DiscountModule(private val fragment: Fragment)  {

    /**
     * The repository gets its own CompositeDisposable, separate from the one handed to each
     * factory, because the unscoped compositeDisposable method returns a new instance per request.
     */
    @Provides
    fun discountDetailRepo(remote: DiscountDataContract.Remote, local: DiscountDataContract.Local, scheduler: Scheduler, compositeDisposable: CompositeDisposable): DiscountDataContract.Repository =
            DiscountRepository(remote, local, scheduler, compositeDisposable)

    @Provides
    fun discountViewModelFactory(discountDataContract: DiscountDataContract.Repository, compositeDisposable: CompositeDisposable): DiscountViewModelFactory
            = DiscountViewModelFactory(discountDataContract, compositeDisposable)

    @Provides
    fun approveViewModelFactory(discountDataContract: DiscountDataContract.Repository, compositeDisposable: CompositeDisposable): ApproveViewModelFactory
            = ApproveViewModelFactory(discountDataContract, compositeDisposable)

    @Provides
    fun provideGeneralService(retrofit: Retrofit): GeneralService =
            retrofit.create(GeneralService::class.java)

    @Provides
    fun provideDiscountService(retrofit: Retrofit): DiscountService =
            retrofit.create(DiscountService::class.java)

    @Provides
    fun remoteData(discountService: DiscountService): DiscountDataContract.Remote =
            DiscountRemoteData(discountService)

    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): DiscountDataContract.Local =
            DiscountlLocalData(fendetraDb, scheduler)

    /**
     * Cache for the database. Because it lives on the module object, a new DiscountModule builds a
     * new database object.
     */
    private var dbInstance: FendetraDb? = null

    /**
     * Builds the Room database object once per module and reuses it on later injections; an unmatched schema
     * version drops all data instead of migrating.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        return dbInstance ?: Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
                .fallbackToDestructiveMigration()
                .build().also { dbInstance = it }
    }

    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
