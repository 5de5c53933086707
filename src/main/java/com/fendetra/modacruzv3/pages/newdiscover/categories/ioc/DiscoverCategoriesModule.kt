/*
 * Dagger bindings for the discover-categories screen, assembled bottom up. Retrofit yields the
 * three services that form the remote source, and the Room database forms the local source. Both
 * sources, together with a Scheduler and a CompositeDisposable, build the repository that the
 * view-model factory receives. Retrofit, Scheduler and Context are not provided here and must come
 * from CoreComponent. No binding carries a scope, so each injection runs these providers afresh.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.newdiscover.categories.model.DiscoverCategoriesDataContract
import com.fendetra.modacruzv3.pages.newdiscover.categories.model.DiscoverCategoriesLocalData
import com.fendetra.modacruzv3.pages.newdiscover.categories.model.DiscoverCategoriesRemoteData
import com.fendetra.modacruzv3.pages.newdiscover.categories.model.DiscoverCategoriesRepository
import com.fendetra.modacruzv3.pages.newdiscover.categories.viewmodel.DiscoverCategoriesViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class DiscoverCategoriesModule {


    @Provides
    fun discoverRepo (local: DiscoverCategoriesDataContract.Local, remote: DiscoverCategoriesDataContract.Remote, scheduler: Scheduler,
    compositeDisposable: CompositeDisposable)
    : DiscoverCategoriesDataContract.Repository = DiscoverCategoriesRepository(
        local, remote,scheduler, compositeDisposable
    )

    /**
     * Each call builds a new repository graph beneath it, since none of the upstream bindings are
     * scoped.
     */
    @Provides
    fun discoverViewModelFactory (repository: DiscoverCategoriesDataContract.Repository,compositeDisposable: CompositeDisposable)
            : DiscoverCategoriesViewModelFactory
            = DiscoverCategoriesViewModelFactory(
        repository, compositeDisposable
    )


    /**
     * Services arrive here in the order general, discover, user, but are passed to the constructor
     * as general, user, discover.
     */
    @Provides
    fun remoteDiscoverData (
        generalService: GeneralService,
        discoverService: DiscoverService,
        userService: UserService
    ): DiscoverCategoriesDataContract.Remote =
        DiscoverCategoriesRemoteData(
            generalService,userService,discoverService
        )

    /**
     * Retrofit.create returns a proxy implementation of the service interface, built from the
     * interface's annotations.
     */
    @Provides
    fun provideDiscoverService(retrofit: Retrofit) : DiscoverService =retrofit.create(DiscoverService::class.java)
    @Provides
    fun provideGeneralService(retrofit: Retrofit) : GeneralService =retrofit.create(GeneralService::class.java)
    @Provides
    fun provideUserService(retrofit: Retrofit) : UserService =retrofit.create(UserService::class.java)

    @Provides
    fun localDb(fendetraDb: FendetraDb) : DiscoverCategoriesDataContract.Local =
        DiscoverCategoriesLocalData(
            fendetraDb
        )

    /**
     * Unscoped, so each injection builds a new Room instance on the "fendetra_db" file. When the
     * schema version changes without a migration, destructive fallback drops and recreates the
     * tables, which loses local data.
     */
    @Provides
    fun fendetraDb(
        context: Context,



        ): FendetraDb {


        return Room.databaseBuilder(
            context, FendetraDb::class.java, "fendetra_db"
        ).fallbackToDestructiveMigration().build()
    }


    /**
     * Because this is unscoped, the factory and the repository it receives each get a separate
     * CompositeDisposable, and clearing one does not dispose the other's subscriptions.
     */
    @Provides
    fun compositeDisposable (): CompositeDisposable = CompositeDisposable()
}
