/*
 * Supplies the price filter screen's object graph: a Room database, a local data source over it,
 * the repository, the view model factory, the list adapter and a layout manager. The repository
 * and the factory get the same CompositeDisposable, so the subscriptions the repository opens end
 * when the view model clears that container. The database is built on first request and then
 * reused for as long as this module instance lives.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.ioc

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.filterpricelist.FilterPriceListAdapter
import com.fendetra.modacruzv3.pages.filterpricelist.model.FilterPriceListDataContract
import com.fendetra.modacruzv3.pages.filterpricelist.model.FilterPriceListLocalData
import com.fendetra.modacruzv3.pages.filterpricelist.model.FilterPriceListRepository
import com.fendetra.modacruzv3.pages.filterpricelist.viewmodel.FilterPriceListViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class FilterPriceListModule {

    private val disposable = CompositeDisposable()

    /**
     * One per module, so the repository and the factory share one CompositeDisposable, and
     * clearing the view model's one also disposes the repository's subscriptions.
     */
    @FilterPriceListScope
    @Provides
    fun compositeDisposable() = disposable

    @Volatile
    private var database: FendetraDb? = null

    /**
     * Not scoped, so the cache above keeps one database per module instance: the first check skips
     * the lock once it is set, and the second check inside the lock stops two threads from both
     * building one. The application context keeps the database from holding an Activity, and
     * destructive migration drops the stored tables when the schema version changes.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb = database ?: synchronized(this) {
        database ?: Room
            .databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .build()
            .also { database = it }
    }

    /**
     * Unscoped, so each request gets a new wrapper, but every wrapper reads the same cached
     * database.
     */
    @Provides
    fun localHomeDb(fendetraDb: FendetraDb): FilterPriceListDataContract.Local =
        FilterPriceListLocalData(fendetraDb)

    /**
     * Scoped, so the view model factory and any other consumer in this component share one
     * repository and therefore one result subject.
     */
    @FilterPriceListScope
    @Provides
    fun filterPriceListRepo(
        local: FilterPriceListDataContract.Local,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): FilterPriceListDataContract.Repository =
        FilterPriceListRepository(local, scheduler, compositeDisposable)

    /**
     * A new factory on each request, but it always carries the scoped repository and disposable.
     */
    @Provides
    fun priceListViewModelFactory(
        repository: FilterPriceListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): FilterPriceListViewModelFactory = FilterPriceListViewModelFactory(repository, compositeDisposable)

    @FilterPriceListScope
    @Provides
    fun providePriceListAdapter() = FilterPriceListAdapter()

    /**
     * Unscoped, so each request gets a new LinearLayoutManager.
     */
    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager = LinearLayoutManager(context)

}
