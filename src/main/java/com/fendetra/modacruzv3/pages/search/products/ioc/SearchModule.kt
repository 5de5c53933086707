/*
 * Builds the search screen's Dagger graph: a Retrofit-created SearchService feeds
 * SearchRemoteData, a Room FendetraDb feeds SearchLocalData, and both join the Scheduler and a
 * CompositeDisposable in SearchRepository, which the view-model factory and both adapters receive.
 * Context, Retrofit, Picasso and Scheduler are not provided here, so they come through the
 * component's CoreComponent dependency. The constructor's Activity goes only to the adapters.
 */
package com.fendetra.modacruzv3.pages.search.products.ioc

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.SearchService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.search.adapter.OldSearchAdapter
import com.fendetra.modacruzv3.pages.search.adapter.SearchAdapter
import com.fendetra.modacruzv3.pages.search.products.model.SearchContract
import com.fendetra.modacruzv3.pages.search.products.model.SearchLocalData
import com.fendetra.modacruzv3.pages.search.products.model.SearchRemoteData
import com.fendetra.modacruzv3.pages.search.products.model.SearchRepository
import com.fendetra.modacruzv3.pages.search.products.viewmodel.SearchViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@SearchScope
@Module
class SearchModule(private val activity: Activity) {

    /**
     * Holds the database built by fendetraDb for this module instance; volatile so a write on one
     * thread is seen by the unlocked first check on another.
     */
    @Volatile
    private var db: FendetraDb? = null

    @Provides
    fun viewModelFactory(repository: SearchContract.Repository, compositeDisposable: CompositeDisposable): SearchViewModelFactory {
        return SearchViewModelFactory(repository, compositeDisposable)
    }

    @Provides
    fun repo(remote: SearchContract.Remote, local: SearchContract.Local, scheduler: Scheduler, compositeDisposable: CompositeDisposable): SearchContract.Repository {
        return SearchRepository(remote, local, scheduler, compositeDisposable)
    }

    @Provides
    fun remoteData(service: SearchService): SearchContract.Remote {
        return SearchRemoteData(service)
    }

    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): SearchContract.Local {
        return SearchLocalData(fendetraDb , scheduler)
    }

    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun service(retrofit: Retrofit): SearchService {
        return retrofit.create(SearchService::class.java)
    }

    @Provides
    fun adapter(picasso: Picasso, repository: SearchContract.Repository): SearchAdapter {
        return SearchAdapter(activity, picasso, repository)
    }

    @Provides
    fun oldSearchAdapter(picasso: Picasso, repository: SearchContract.Repository): OldSearchAdapter {
        return OldSearchAdapter(activity, repository)
    }

    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // Double-checked locking: the first read skips the lock once the database exists, and the
        // second read inside synchronized keeps two threads that both saw null from building two
        // databases.
        return db ?: synchronized(this) {
            // The application context keeps the database from holding the Activity; on a schema
            // change with no migration, Room drops and recreates the tables, losing stored search
            // history.
            db ?: Room.databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db")
                .fallbackToDestructiveMigration()
                .build()
                .also { db = it }
        }
    }

    @Provides
    fun provideLinearLayoutManager(context: Context): LinearLayoutManager {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        return manager
    }

}
