/*
 * Builds the registration screen's Dagger graph. The view model factory is built on the
 * repository, and the repository is built on the remote data source, the scheduler and the
 * disposable. The remote is built on three Retrofit services.
 */
package com.fendetra.modacruzv3.pages.register.ioc

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.data.request.RegisterService
import com.fendetra.modacruzv3.data.request.SearchService
import com.fendetra.modacruzv3.pages.register.model.RegisterContract
import com.fendetra.modacruzv3.pages.register.model.RegisterRemoteData
import com.fendetra.modacruzv3.pages.register.model.RegisterRepository
import com.fendetra.modacruzv3.pages.register.viewmodel.RegisterViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

/**
 * The registration screen's graph: one CompositeDisposable for the repository and the view model,
 * so clearing the view model disposes the requests too.
 */
@RegisterScope
@Module
class RegisterModule {

    @RegisterScope
    @Provides
    fun registerViewModelFactory(repository: RegisterContract.Repository, compositeDisposable: CompositeDisposable): RegisterViewModelFactory =
            RegisterViewModelFactory(repository, compositeDisposable)

    @RegisterScope
    @Provides
    fun registerRepo(remote: RegisterContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable): RegisterContract.Repository =
            RegisterRepository(remote, scheduler, compositeDisposable)

    @RegisterScope
    @Provides
    fun remoteData(registerService: RegisterService, loginService: LoginService, searchService: SearchService): RegisterContract.Remote =
            RegisterRemoteData(registerService, loginService, searchService)

    /**
     * Scoped, so the factory and the repository receive this same instance; an unscoped provider
     * would give each of them its own.
     */
    @RegisterScope
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * The services are unscoped, and each injection creates a new Retrofit proxy. Only the scoped
     * remoteData asks for them, so each service is built once per component.
     */
    @Provides
    fun registerService(retrofit: Retrofit): RegisterService = retrofit.create(RegisterService::class.java)

    @Provides
    fun loginService(retrofit: Retrofit): LoginService = retrofit.create(LoginService::class.java)

    @Provides
    fun searchService(retrofit: Retrofit): SearchService = retrofit.create(SearchService::class.java)
}
