/*
 * Builds the invoice feature's object graph for Dagger. Retrofit-created services feed
 * InvoiceRemoteData, and the Room database feeds IvoiceLocalData. Both then go, with the scheduler
 * and a CompositeDisposable, into InvoiceRepository, which InvoiceViewModelFactory wraps. Scoped
 * providers return one instance per component. The database is cached by the module itself
 * instead.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceRemoteData
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceRepository
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.IvoiceLocalData
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.viewmodel.InvoiceViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@InvoiceScope
@Module
class InvoiceModule {
    @InvoiceScope
    @Provides
    fun profileSettingsRepo(local: InvoiceDataContract.Local, remote: InvoiceDataContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable) : InvoiceDataContract.Repository = InvoiceRepository(local,remote,scheduler,compositeDisposable)

    /**
     * The factory and the repository both get the single scoped CompositeDisposable of this
     * component, so clearing it affects both.
     */
    @InvoiceScope
    @Provides
    fun profileSettingsViewModelFactory(repository: InvoiceDataContract.Repository, compositeDisposable: CompositeDisposable) = InvoiceViewModelFactory(repository, compositeDisposable)

    /**
     * Unscoped, so each request builds a new IvoiceLocalData, but all of them wrap the same cached
     * database.
     */
    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler) : InvoiceDataContract.Local = IvoiceLocalData(fendetraDb, scheduler)


    /**
     * The constructor takes the general service first, the reverse of this method's parameter
     * order.
     */
    @InvoiceScope
    @Provides
    fun remoteData(accountSettingsService: AccountSettingsService, generalService: GeneralService): InvoiceDataContract.Remote= InvoiceRemoteData(generalService, accountSettingsService)

    @InvoiceScope
    @Provides
    fun provideGeneralService(retrofit: Retrofit) : GeneralService= retrofit.create(GeneralService::class.java)

    @InvoiceScope
    @Provides
    fun provideProfileService(retrofit: Retrofit) : ProfileService= retrofit.create(ProfileService::class.java)

    @InvoiceScope
    @Provides
    fun accountService(retrofit: Retrofit): AccountSettingsService = retrofit.create(AccountSettingsService::class.java)


    /**
     * Scoped, so every consumer inside one component shares this container.
     */
    @InvoiceScope
    @Provides
    fun compositeDisposable() = CompositeDisposable()


    /**
     * Volatile so a database built on one thread is seen by others before they reach the lock.
     */
    @Volatile
    private var database: FendetraDb? = null

    /**
     * Unscoped, but every request shares one database instance. With destructive fallback, a
     * schema change that has no migration wipes the stored data.
     */
    @Provides
    fun fendetraDb(context: Context) : FendetraDb = database ?: synchronized(this) {
        // Checked again inside the lock, so two threads that both saw null build only one
        // database.
        database ?: Room
            .databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .build()
            .also { database = it }
    }
}
