/*
 * Supplies the ticket screen's object graph: view-model factory, repository, remote and local
 * data, database, service and one CompositeDisposable. Every binding is scoped, so each component
 * instance builds each object once. Context, Retrofit and Scheduler are not provided here and come
 * from CoreComponent.
 */
package com.fendetra.modacruzv3.pages.zendesk.ioc

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskContract
import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskLocalData
import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskRemoteData
import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskRepository
import com.fendetra.modacruzv3.pages.zendesk.viewmodel.ZendeskViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@ZendeskScope
@Module
class ZendeskModule(private val activity: FragmentActivity) {

    /**
     * The factory and the repository receive the same scoped CompositeDisposable.
     */
    @ZendeskScope
    @Provides
    fun zendeskViewModelFactory(repository: ZendeskContract.Repository,
                                compositeDisposable: CompositeDisposable): ZendeskViewModelFactory =
        ZendeskViewModelFactory(repository, compositeDisposable)

    /**
     * ZendeskRepository takes local before remote, the reverse of this method's parameter order.
     */
    @ZendeskScope
    @Provides
    fun zendeskRepo(remote: ZendeskContract.Remote,
                    local: ZendeskContract.Local,
                    scheduler: Scheduler,
                    compositeDisposable: CompositeDisposable): ZendeskContract.Repository =
        ZendeskRepository(local, remote, scheduler, compositeDisposable)

    @ZendeskScope
    @Provides
    fun remoteData(service: GeneralService): ZendeskContract.Remote = ZendeskRemoteData(service)

    @ZendeskScope
    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): ZendeskContract.Local =
        ZendeskLocalData(fendetraDb, scheduler)

    /**
     * Room drops and rebuilds the tables when the schema version changes without a migration, so
     * stored rows are lost rather than the app failing.
     */
    @ZendeskScope
    @Provides
    fun fendetraDb(context: Context): FendetraDb =
        Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .build()

    @ZendeskScope
    @Provides
    fun generalService(retrofit: Retrofit): GeneralService = retrofit.create(GeneralService::class.java)

    @ZendeskScope
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()
}
