/*
 * Builds the address dialog's data layer for Dagger. Retrofit services feed the address and
 * invoice remote sources, and a Room-backed local source plus the scheduler complete the two
 * repositories. Both repositories go into the view model factory. AddressScope bindings exist once
 * per AddressComponent. Retrofit, Scheduler and Context are not bound here, so CoreComponent must
 * expose them.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model.AddressDataContract
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model.AddressRemoData
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model.AddressRepository
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.viewmodel.AddressViewModelFactory
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceRemoteData
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceRepository
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.IvoiceLocalData
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@AddressScope
@Module
class AddressModule {

    @AddressScope
    @Provides
    fun profileSettingsRepo(
            remote: AddressDataContract.Remote,
            scheduler: Scheduler,
            compositeDisposable: CompositeDisposable
    ): AddressDataContract.Repository = AddressRepository(remote, scheduler, compositeDisposable)

    /**
     * Invoice bindings are provided here because the address view model factory also takes an
     * invoice repository.
     */
    @AddressScope
    @Provides
    fun profileInvoiceRepo(
            remote: InvoiceDataContract.Remote,
            local: InvoiceDataContract.Local,
            scheduler: Scheduler,
            compositeDisposable: CompositeDisposable
    ): InvoiceDataContract.Repository = InvoiceRepository(local, remote, scheduler, compositeDisposable)

    @AddressScope
    @Provides
    fun profileSettingsViewModelFactory(
            repository: AddressDataContract.Repository,
            repoInvoice: InvoiceDataContract.Repository,
            compositeDisposable: CompositeDisposable
    ): AddressViewModelFactory = AddressViewModelFactory(repository, repoInvoice, compositeDisposable)

    @AddressScope
    @Provides
    fun remoteData(accountSettingsService: AccountSettingsService)
            : AddressDataContract.Remote = AddressRemoData(accountSettingsService)

    @AddressScope
    @Provides
    fun remoteInvoiceData(generalService: GeneralService, accountSettingsService: AccountSettingsService)
            : InvoiceDataContract.Remote = InvoiceRemoteData(generalService, accountSettingsService)

    /**
     * Unscoped, so Dagger calls it on each request; the scoped invoice repository requests it once
     * per component.
     */
    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler)
            : InvoiceDataContract.Local = IvoiceLocalData(fendetraDb, scheduler)

    @AddressScope
    @Provides
    fun provideGeneralService(retrofit: Retrofit): GeneralService = retrofit.create(GeneralService::class.java)

    /**
     * Scoped, so remoteData and remoteInvoiceData receive the same AccountSettingsService
     * instance.
     */
    @AddressScope
    @Provides
    fun provideAccount(retrofit: Retrofit): AccountSettingsService = retrofit.create(AccountSettingsService::class.java)

    @Volatile
    private var database: FendetraDb? = null

    /**
     * Also unscoped, but every request shares one Room database object for "fendetra_db".
     * fallbackToDestructiveMigration drops and recreates the tables when no migration path exists,
     * losing stored rows.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // The first check skips the lock once the database exists. The second check, inside
        // synchronized, stops two threads that both saw null from each building one. Using
        // applicationContext keeps the database from holding a shorter-lived Context.
        return database ?: synchronized(this) {
            database ?: Room.databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { database = it }
        }
    }

    /**
     * Scoped, so both repositories and the factory share one container; disposing it affects
     * subscriptions added by any of them.
     */
    @AddressScope
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()
}
