/*
 * Builds the splash screen's object graph from the bottom up. Retrofit creates the three service
 * interfaces, which feed SplashRemoteData, while the Room database and the Scheduler feed
 * SplashLocalData. Both sources, the Scheduler and a CompositeDisposable then form
 * SplashRepository, which the view model factory wraps. Every provider is SplashScope, so one
 * component instance builds each object once. Context, Retrofit and Scheduler are not provided
 * here, so they must be reachable through the component's CoreComponent dependency or another
 * binding.
 */
package com.fendetra.modacruzv3.pages.splash.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.splash.model.SplashContract
import com.fendetra.modacruzv3.pages.splash.model.SplashLocalData
import com.fendetra.modacruzv3.pages.splash.model.SplashRemoteData
import com.fendetra.modacruzv3.pages.splash.model.SplashRepository
import com.fendetra.modacruzv3.pages.splash.viewmodel.SplashViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@SplashScope
@Module
class SplashModule {

    /**
     * Receives the same CompositeDisposable instance as the repository, so disposing it from
     * either side ends every subscription the other has added.
     */
    @SplashScope
    @Provides
    fun splashViewModelFactory(
        repository: SplashContract.Repository,
        compositeDisposable: CompositeDisposable
    ) =
        SplashViewModelFactory(repository, compositeDisposable)

    @SplashScope
    @Provides
    fun splashRepo(
        local: SplashContract.Local,
        remote: SplashContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): SplashContract.Repository =
        SplashRepository(local, remote, scheduler, compositeDisposable)

    @SplashScope
    @Provides
    fun remoteData(
        generalService: GeneralService,
        loginService: LoginService,
        accountSettingsService: AccountSettingsService
    ): SplashContract.Remote =
        SplashRemoteData(generalService, loginService, accountSettingsService)

    @SplashScope
    @Provides
    fun localDb(
        fendetraDb: FendetraDb,
        scheduler: Scheduler
    ): SplashContract.Local =
        SplashLocalData(fendetraDb, scheduler)

    /**
     * A disposed CompositeDisposable disposes anything added to it afterwards at once, so this
     * scoped instance can't be reused after it has been disposed.
     */
    @SplashScope
    @Provides
    fun compositeDisposable() = CompositeDisposable()

    /**
     * Opens the "fendetra_db" Room database. On a schema version change with no migration, tables
     * are dropped and recreated, losing local data.
     */
    @SplashScope
    @Provides
    fun fendetraDb(context: Context): FendetraDb =
        Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Retrofit.create builds a new proxy on each call; the scope keeps one per component, shared
     * by the remote data source, and the same holds for the two service providers below.
     */
    @SplashScope
    @Provides
    fun generalService(
        retrofit: Retrofit
    ): GeneralService = retrofit.create(GeneralService::class.java)

    @SplashScope
    @Provides
    fun loginService(
        retrofit: Retrofit
    ): LoginService = retrofit.create(LoginService::class.java)

    @SplashScope
    @Provides
    fun accountService(
        retrofit: Retrofit
    ): AccountSettingsService = retrofit.create(AccountSettingsService::class.java)
}
