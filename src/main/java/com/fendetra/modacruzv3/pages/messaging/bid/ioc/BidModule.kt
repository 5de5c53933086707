/*
 * Provides the bid screen's object graph. The offer service and Room database back the remote and
 * local data sources, and these join a scheduler and one shared CompositeDisposable to build the
 * repository behind BidViewModelFactory. Context, Retrofit and Scheduler are not provided here, so
 * they must come from CoreComponent. BidScope bindings are created once per BidComponent, so the
 * factory and the repository share one CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc

import android.app.Activity
import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.OfferService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.messaging.bid.model.BidDataContract
import com.fendetra.modacruzv3.pages.messaging.bid.model.BidLocalData
import com.fendetra.modacruzv3.pages.messaging.bid.model.BidRemoteData
import com.fendetra.modacruzv3.pages.messaging.bid.model.BidRepository
import com.fendetra.modacruzv3.pages.messaging.bid.viewmodel.BidViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
class BidModule(private val activity: Activity){

    @BidScope
    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    @BidScope
    @Provides
    fun bidViewModelFactory(repository: BidDataContract.Repository, compositeDisposable: CompositeDisposable): BidViewModelFactory = BidViewModelFactory(repository, compositeDisposable)

    @Provides
    fun localDb(fendetraDb: FendetraDb): BidDataContract.Local = BidLocalData(fendetraDb)

    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables, rather than
        // throw, when a schema version change has no migration.
        return Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
                .fallbackToDestructiveMigration().build()
    }

    /**
     * Scoped so the repository and the view-model factory get the same instance, and clearing it
     * cancels every subscription the repository added.
     */
    @BidScope
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

    @BidScope
    @Provides
    fun provideActivityRepo(remote: BidDataContract.Remote, local: BidDataContract.Local, scheduler: Scheduler, compositeDisposable: CompositeDisposable): BidDataContract.Repository {
        return BidRepository(remote, local, scheduler, compositeDisposable)
    }

    @BidScope
    @Provides
    fun provideService(retrofit: Retrofit): OfferService = retrofit.create(
            OfferService::class.java)

    @BidScope
    @Provides
    fun remoteData(offerService: OfferService): BidDataContract.Remote {
        return BidRemoteData(offerService)
    }
}
