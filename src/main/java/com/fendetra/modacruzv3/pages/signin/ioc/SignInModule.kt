/*
 * Dagger module that builds the sign-in data stack. Retrofit creates the services,
 * SignInRemoteData wraps them, and the Room database backs SignInLocalData. SignInRepository
 * combines both, and SignInViewModelFactory receives the repository. None of the provider methods
 * is scoped, so Dagger calls a provider again for every dependency that asks for its type. The one
 * shared piece is the database, which is cached in a field of this module instance.
 */
package com.fendetra.modacruzv3.pages.signin.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.showcase.ShowCasePageAdapter
import com.fendetra.modacruzv3.pages.signin.model.SignInDataContract
import com.fendetra.modacruzv3.pages.signin.model.SignInLocalData
import com.fendetra.modacruzv3.pages.signin.model.SignInRemoteData
import com.fendetra.modacruzv3.pages.signin.model.SignInRepository
import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
@SignInScope
class SignInModule {

    /**
     * Because this is unscoped, the repository and the view model factory each receive their own
     * CompositeDisposable rather than one shared instance.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Volatile so that a database written by one thread inside the lock is seen by other threads
     * on the unlocked first check.
     */
    @Volatile
    private var database: FendetraDb? = null

    @Provides
    fun fendetraDb(context: Context):FendetraDb{
        // Destructive migration drops and recreates tables whenever the schema version changes, so
        // locally stored data is lost. The database is built once per module and shared by every injection.
        return database ?: synchronized(this) {
            // The second null check runs inside the lock, so a thread that waited there returns
            // the instance another thread just built instead of opening a second one.
            database ?: Room.databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db").fallbackToDestructiveMigration().build().also { database = it }
        }
    }

    /**
     * Retrofit generates the implementation from the interface's annotations, using the Retrofit
     * instance supplied through CoreComponent.
     */
    @Provides
    fun loginService(retrofit: Retrofit):LoginService{
        return retrofit.create(LoginService::class.java)
    }

    @Provides
    fun accountSettingsService(retrofit: Retrofit):AccountSettingsService{
        return retrofit.create(AccountSettingsService::class.java)
    }

    /**
     * Each injection of the repository builds a new SignInRepository, along with fresh remote and
     * local sources.
     */
    @Provides
    fun signInRepo(remote: SignInDataContract.Remote, local:SignInDataContract.Local, scheduler: Scheduler, compositeDisposable: CompositeDisposable):SignInDataContract.Repository{
        return SignInRepository(remote,local,scheduler, compositeDisposable)
    }

    @Provides
    fun remoteData(loginService: LoginService,accountSettingsService: AccountSettingsService):SignInDataContract.Remote{
        return SignInRemoteData(loginService, accountSettingsService)
    }

    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler):SignInDataContract.Local{
        return SignInLocalData(fendetraDb,scheduler)
    }

    @Provides
    fun signInViewModelFactory(repository: SignInDataContract.Repository, compositeDisposable: CompositeDisposable):SignInViewModelFactory{
        return SignInViewModelFactory(repository, compositeDisposable)
    }

    @Provides
    fun adapter(context: Context) = ShowCasePageAdapter(context)
}
