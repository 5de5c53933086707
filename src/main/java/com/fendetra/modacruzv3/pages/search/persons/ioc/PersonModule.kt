/*
 * Dagger bindings for person search: services created by Retrofit feed PersonRemoteData, and a
 * cached Room database feeds PersonLocalData. Both, plus a Scheduler and a CompositeDisposable,
 * build PersonRepository, which the view model factory receives. Only the database is cached, and
 * it is held in a field of the module instance. Every other provider builds a new object each time
 * it is requested.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.data.request.SearchService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.search.persons.model.PersonDataContract
import com.fendetra.modacruzv3.pages.search.persons.model.PersonLocalData
import com.fendetra.modacruzv3.pages.search.persons.model.PersonRemoteData
import com.fendetra.modacruzv3.pages.search.persons.model.PersonRepository
import com.fendetra.modacruzv3.pages.search.persons.viewmodel.PersonViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class PersonModule {

    @Volatile
    private var sharedFendetraDb: FendetraDb? = null


    @Provides
    fun personRepo(local: PersonDataContract.Local,
                      remote: PersonDataContract.Remote,
                      scheduler: Scheduler,
                      compositeDisposable: CompositeDisposable): PersonDataContract.Repository {
        return PersonRepository(local, remote, scheduler, compositeDisposable)
    }


    @Provides
    fun personViewModelFactory(repository: PersonDataContract.Repository,
                                  compositeDisposable: CompositeDisposable): PersonViewModelFactory {
        return PersonViewModelFactory(repository, compositeDisposable)
    }

    @Provides
    fun remotePersonData(discoverService: DiscoverService,
                            userService: UserService,
                            searchService: SearchService): PersonDataContract.Remote {
        return PersonRemoteData(discoverService, userService, searchService)
    }

    /**
     * Retrofit.create returns a new proxy on each call, and these providers are unscoped, so each
     * injection gets its own service object.
     */
    @Provides
    fun provideSearchService(retrofit: Retrofit): SearchService {
        return retrofit.create(SearchService::class.java)
    }

    @Provides
    fun provideDiscoverService(retrofit: Retrofit): DiscoverService {
        return retrofit.create(DiscoverService::class.java)
    }

    @Provides
    fun provideUserService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }


    @Provides
    fun localDb(fendetraDb: FendetraDb,
                scheduler: Scheduler): PersonDataContract.Local {
        return PersonLocalData(fendetraDb, scheduler)
    }

    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // Builds the Room database once and reuses it on later injections, since this provider is unscoped.
        // Destructive migration drops all stored data when the schema version changes without a
        // migration.
        return sharedFendetraDb ?: synchronized(this) {
            // The second check inside the lock stops a thread that waited on the lock from
            // building another database after a different thread has already stored one.
            sharedFendetraDb ?: Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db").fallbackToDestructiveMigration().build().also { sharedFendetraDb = it }
        }
    }

    /**
     * This provider is unscoped, so the repository and the view model factory each receive a
     * separate instance, even within one injection.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()
}
