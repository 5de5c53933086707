package com.fendetra.modacruzv3.pages.filtercolorlist.ioc

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListLocalData
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListRepository
import com.fendetra.modacruzv3.pages.filtercolorlist.FilterColorListAdapter
import com.fendetra.modacruzv3.pages.filtercolorlist.viewmodel.FilterColorListViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

/**
 * Apart from the CompositeDisposable, none of these providers is scoped, so each injection point
 * gets a fresh instance.
 */
@Module
class FilterColorListModule {
    @Provides
    fun colorListViewModelFactory(
        repository: ColorListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    )
            : FilterColorListViewModelFactory = FilterColorListViewModelFactory(
        repository,
        compositeDisposable
    )

    @Provides
    fun colorListRepo(local: ColorListDataContract.Local, scheduler: Scheduler, compositeDisposable: CompositeDisposable)
            : ColorListDataContract.Repository =
        ColorListRepository(local, scheduler, compositeDisposable)

    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager = LinearLayoutManager(context)

    @Provides
    fun adapter(): FilterColorListAdapter = FilterColorListAdapter()

    /**
     * The Scheduler is passed to both the local source and the repository, so each can pick its
     * own threads.
     */
    @Provides
    fun localHomeDb(fendetraDb: FendetraDb, scheduler: Scheduler): ColorListDataContract.Local =
        ColorListLocalData(fendetraDb, scheduler)

        /**
         * Scoped, so the factory and the repository share one instance.
         */
        @FilterColorListScope
        @Provides
        fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

        @Volatile
        private var sharedDb: FendetraDb? = null

        /**
         * Builds the Room database once per module and shares it across requests; fallbackToDestructiveMigration
         * drops all tables on a schema version change instead of migrating.
         */
        @Provides
         fun fendetraDb(context: Context): FendetraDb = sharedDb ?: synchronized(this) {
            sharedDb ?: Room.databaseBuilder(
            context.applicationContext, FendetraDb::class.java, "fendetra_db"
        )
            .fallbackToDestructiveMigration()
            .build()
                .also { sharedDb = it }
        }

}
