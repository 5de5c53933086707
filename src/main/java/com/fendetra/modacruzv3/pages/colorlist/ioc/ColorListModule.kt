/*
 * Builds the color list dependency chain from the Room database to the local source, the
 * repository and the view model factory that the fragment receives. Context and Scheduler are not
 * provided here and come from the dependent CoreComponent.
 */
package com.fendetra.modacruzv3.pages.colorlist.ioc

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.colorlist.ColorListAdapter
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListLocalData
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListRepository
import com.fendetra.modacruzv3.pages.colorlist.viewmodel.ColorListViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@ColorListScope
@Module
class ColorListModule {

    /**
     * The factory hands the repository and a disposable container to each view model it creates.
     */
    @Provides
    fun colorListViewModelFactory(repository: ColorListDataContract.Repository,
                                     compositeDisposable: CompositeDisposable
    ): ColorListViewModelFactory = ColorListViewModelFactory(repository, compositeDisposable)


    /**
     * Binds the repository interface to ColorListRepository, which turns the local Flowable's
     * emissions into Result events.
     */
    @Provides
    fun colorListRepo(local: ColorListDataContract.Local,
                      scheduler: Scheduler,
                      compositeDisposable: CompositeDisposable
    ): ColorListDataContract.Repository = ColorListRepository(local, scheduler,
            compositeDisposable)

    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager {

        return LinearLayoutManager(context)
    }

    @Provides
    fun adapter(): ColorListAdapter {

        return ColorListAdapter()
    }

    /**
     * The local source reads colors through this database's colorsDao.
     */
    @Provides
    fun localHomeDb(fendetraDb: FendetraDb, scheduler: Scheduler): ColorListDataContract.Local = ColorListLocalData(fendetraDb, scheduler)

    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * Opens the Room database file named fendetra_db. With destructive fallback, a schema version
     * change that has no migration drops and recreates the tables instead of failing, so stored
     * colors are lost.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb = Room.databaseBuilder(
            context,
            FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .build()


}
