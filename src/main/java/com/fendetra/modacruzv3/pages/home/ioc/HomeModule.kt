/*
 * Builds the home feature's object graph for Dagger. Retrofit yields GeneralService, which feeds
 * HomeRemoteData, and a Room FendetraDb feeds HomeLocalData. Those two, with a Scheduler and a
 * CompositeDisposable, build HomeRepository, which HomeViewModelFactory then wraps. Context,
 * Retrofit and Scheduler are not provided here, so they must come from the CoreComponent
 * dependency.
 */
package com.fendetra.modacruzv3.pages.home.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.home.model.HomeDataContract
import com.fendetra.modacruzv3.pages.home.model.HomeLocalData
import com.fendetra.modacruzv3.pages.home.model.HomeRemoteData
import com.fendetra.modacruzv3.pages.home.model.HomeRepository
import com.fendetra.modacruzv3.pages.home.viewmodel.HomeViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@HomeScope
@Module
class HomeModule {


    @Provides
    fun homeViewModelFactory(
        repository : HomeDataContract.Repository ,
        compositeDisposable: CompositeDisposable
    ) =
        HomeViewModelFactory(
            repository , compositeDisposable
        )


    /**
     * The cast makes the inferred return type the contract interface, so Dagger binds
     * HomeDataContract.Repository rather than the concrete class.
     */
    @Provides
    fun homeRepo(
        local: HomeDataContract.Local ,
        remote: HomeDataContract.Remote ,
        scheduler : Scheduler ,
        compositeDisposable: CompositeDisposable
    ) = HomeRepository(
        local , remote , scheduler , compositeDisposable
    ) as HomeDataContract.Repository


    @Provides
    fun remoteData(
        generalService: GeneralService
    ) = HomeRemoteData(generalService) as HomeDataContract.Remote

    @Provides
    fun localHomeDb(
        fendetraDb: FendetraDb , scheduler: Scheduler
    ) = HomeLocalData(fendetraDb , scheduler) as HomeDataContract.Local


    @Provides
    fun compositeDisposable() = CompositeDisposable()

    /**
     * If the database version changes and no migration exists, Room drops and recreates the
     * tables, so stored data is lost.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb = Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
        .fallbackToDestructiveMigration()
        .build()


    @Provides
    fun generalService(retrofit: Retrofit): GeneralService = retrofit.create(GeneralService::class.java)
    
}
