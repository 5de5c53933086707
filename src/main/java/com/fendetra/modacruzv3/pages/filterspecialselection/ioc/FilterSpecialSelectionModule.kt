/*
 * Dagger bindings for the special-selection filter screen, wired as a chain. A Room database feeds
 * the local source, which feeds the scoped repository, which the ViewModel factory wraps. Context
 * and Scheduler are not bound here, so they come through the CoreComponent dependency.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.ioc

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.filterspecialselection.FilterSpecialSelectionAdapter
import com.fendetra.modacruzv3.pages.filterspecialselection.model.FilterSpecialSelectionDataContract
import com.fendetra.modacruzv3.pages.filterspecialselection.model.FilterSpecialSelectionLocalData
import com.fendetra.modacruzv3.pages.filterspecialselection.model.FilterSpecialSelectionRepository
import com.fendetra.modacruzv3.pages.filterspecialselection.viewmodel.FilterSpecialSelectionViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class FilterSpecialSelectionModule {

    @Provides
    fun specialSelectionViewModelFactory(repository: FilterSpecialSelectionDataContract.Repository,
                                         compositeDisposable: CompositeDisposable): FilterSpecialSelectionViewModelFactory {
        return FilterSpecialSelectionViewModelFactory(repository, compositeDisposable)
    }

    /**
     * Scoped to the component, so everything injected from one component instance shares this
     * repository and its subject. Its local source and disposable are requested only when it is
     * first built.
     */
    @FilterSpecialSelectionScope
    @Provides
    fun specialSelectionRepo(local: FilterSpecialSelectionDataContract.Local,
                             scheduler: Scheduler, compositeDisposable: CompositeDisposable): FilterSpecialSelectionDataContract.Repository {
        return FilterSpecialSelectionRepository(local, scheduler, compositeDisposable)
    }

    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    @Provides
    fun provideAdapter(): FilterSpecialSelectionAdapter {
        return FilterSpecialSelectionAdapter()
    }

    @Provides
    fun localHomeDb(fendetraDb: FendetraDb): FilterSpecialSelectionDataContract.Local {
        return FilterSpecialSelectionLocalData(fendetraDb)
    }

    /**
     * Unscoped, so each injection point gets a new instance, and the repository and the ViewModel
     * factory hold different CompositeDisposables.
     */
    @Provides
    fun compositeDisposable() = CompositeDisposable()

    /**
     * Unscoped, so a new database is built each time Local is requested.
     * fallbackToDestructiveMigration drops and recreates the tables when no migration matches the
     * stored version.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        return Room.databaseBuilder(
            context,
            FendetraDb::class.java,
            "fendetra_db"
        ).fallbackToDestructiveMigration().build()
    }
}
