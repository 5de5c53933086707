/*
 * Wires the user search data layer. Retrofit builds a SearchService, which feeds the remote
 * source. A Room database feeds the local source. Both sources, with a Scheduler and a
 * CompositeDisposable, build the repository, and the repository goes into the view model factory.
 * Context, Retrofit and Scheduler are not provided here, so they must come from CoreComponent.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.SearchService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model.SearchUserDataContract
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model.SearchUserLocalData
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model.SearchUserRemoteData
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model.SearchUserRepository
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.viewmodel.SearchUserViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@SearchUserScope
@Module
class SearchUserModule {

    @Provides
    fun viewModelFactory(
            repository: SearchUserDataContract.Repository,
            compositeDisposable: CompositeDisposable
    ): SearchUserViewModelFactory =
            SearchUserViewModelFactory(repository, compositeDisposable)

    /**
     * Binds the Repository interface to SearchUserRepository; every argument except Scheduler is
     * supplied by another provider in this module.
     */
    @Provides
    fun repo(
            remote: SearchUserDataContract.Remote,
            local: SearchUserDataContract.Local,
            scheduler: Scheduler,
            compositeDisposable: CompositeDisposable
    ): SearchUserDataContract.Repository =
            SearchUserRepository(
                    remote = remote,
                    local = local,
                    scheduler = scheduler,
                    compositeDisposable = compositeDisposable
            )

    @Provides
    fun remoteData(service: SearchService): SearchUserDataContract.Remote =
            SearchUserRemoteData(searchService = service)

    /**
     * Retrofit generates the SearchService implementation from its annotated interface at runtime.
     */
    @Provides
    fun service(retrofit: Retrofit): SearchService =
            retrofit.create(SearchService::class.java)

    /**
     * Unscoped, so every request for FendetraDb builds a new Room instance; a version change wipes
     * the data instead of migrating it.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb =
            Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
                    .fallbackToDestructiveMigration()
                    .build()

    /**
     * Receives a fresh FendetraDb each time, because the database provider above is unscoped.
     */
    @Provides
    fun localDb(
            fendetraDb: FendetraDb,
            scheduler: Scheduler
    ): SearchUserDataContract.Local =
            SearchUserLocalData(
                    fendetraDb = fendetraDb,
                    scheduler = scheduler
            )

    /**
     * Unscoped, so each consumer, including the view model factory and the repository, gets its
     * own new CompositeDisposable.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()
}
