/*
 * Dagger module that wires the wardrobe discover data layer. Retrofit-created services feed the
 * remote source, and a Room database feeds the local source. Both sources, a Scheduler and a
 * CompositeDisposable go into the repository, and the view-model factory then receives that
 * repository. None of the providers carries a scope annotation, so Dagger calls them again for
 * each injection that needs their type. Retrofit, Context and Scheduler are not provided here, so
 * they must come from CoreComponent.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model.DiscoverWardrobeDataContract
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model.DiscoverWardrobeLocalData
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model.DiscoverWardrobeRemoteData
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model.DiscoverWardrobeRepository
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.viewmodel.DiscoverWardrobeViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
class DiscoverWardrobeModule {

    /**
     * The repository gets the local and remote sources plus a CompositeDisposable that its
     * subscriptions are added to.
     */
    @Provides
    fun personRepo(
        local: DiscoverWardrobeDataContract.Local,
        remote: DiscoverWardrobeDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): DiscoverWardrobeDataContract.Repository {
        return DiscoverWardrobeRepository(local, remote, scheduler, compositeDisposable)
    }

    @Provides
    fun personViewModelFactory(
        repository: DiscoverWardrobeDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): DiscoverWardrobeViewModelFactory {
        return DiscoverWardrobeViewModelFactory(repository, compositeDisposable)
    }

    @Provides
    fun remotePersonData(
        discoverService: DiscoverService,
        userService: UserService
    ): DiscoverWardrobeDataContract.Remote {
        return DiscoverWardrobeRemoteData(discoverService, userService)
    }

    @Provides
    fun provideDiscoverService(retrofit: Retrofit): DiscoverService {
        // Retrofit builds an implementation of the service interface from its annotations.
        return retrofit.create(DiscoverService::class.java)
    }

    @Provides
    fun provideUserService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    @Provides
    fun localDb(fendetraDb: FendetraDb): DiscoverWardrobeDataContract.Local = DiscoverWardrobeLocalData(fendetraDb)

    /**
     * If the schema version changes without a matching migration, Room drops and recreates the
     * tables and loses stored rows instead of throwing.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        return Room
            .databaseBuilder(
                context,
                FendetraDb::class.java,
                "fendetra_db"
            )
            .fallbackToDestructiveMigration()
            .build()
    }


    /**
     * Each call returns a new, empty container.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
