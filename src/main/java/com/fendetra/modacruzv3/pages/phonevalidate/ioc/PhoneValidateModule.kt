/*
 * Wires the phone-validate graph. A Room database feeds PhoneValidateLocalData. The repository
 * wraps that local source with the Scheduler and a CompositeDisposable, and the ViewModel factory
 * receives the repository. No provider method carries a scope, so Dagger calls each one again per
 * request. The exception is fendetraDb, which caches its database in a field.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.phonevalidate.model.PhoneValidateDataContract
import com.fendetra.modacruzv3.pages.phonevalidate.model.PhoneValidateLocalData
import com.fendetra.modacruzv3.pages.phonevalidate.model.PhoneValidateRepository
import com.fendetra.modacruzv3.pages.phonevalidate.viewmodel.PhoneValidateViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@PhoneValidateScope
@Module
class PhoneValidateModule {

    @Provides
    fun phoneValidateViewModelFactory(
        repository: PhoneValidateDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): PhoneValidateViewModelFactory {
        return PhoneValidateViewModelFactory(repository, compositeDisposable)
    }

    @Provides
    fun phoneValidateRepo(
        local: PhoneValidateDataContract.Local,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): PhoneValidateDataContract.Repository {
        return PhoneValidateRepository(local, scheduler, compositeDisposable)
    }

    @Provides
    fun localPhoneValidationDb(
        fendetraDb: FendetraDb,
        scheduler: Scheduler
    ): PhoneValidateDataContract.Local {
        return PhoneValidateLocalData(fendetraDb, scheduler)
    }

    /**
     * Because this provider is unscoped, the repository and the factory each receive their own
     * CompositeDisposable instead of sharing one.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Volatile so that a database stored under the lock is visible to threads reading it on the
     * unlocked fast path.
     */
    @Volatile
    private var database: FendetraDb? = null

    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // One Room database instance for "fendetra_db" is built per module and shared by every injection.
        return database ?: synchronized(this) {
            database ?: Room.databaseBuilder(
                context.applicationContext,
                FendetraDb::class.java,
                "fendetra_db"
            )
                .fallbackToDestructiveMigration()
                .build()
                .also { database = it }
        }
    }
}
