/*
 * Dagger bindings for the Facebook registration screen: Retrofit-created services go into
 * RegisterWithFBRemoteData, that goes into RegisterWithFBRepository, and the repository goes into
 * RegisterWithFBViewModelFactory. Retrofit and Scheduler must come from the CoreComponent
 * dependency, since nothing here provides them. Bindings marked with RegisterWithFBScope are
 * created once per component instance. As a result, the view model factory and the repository
 * receive the same CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.data.request.RegisterService
import com.fendetra.modacruzv3.data.request.SearchService
import com.fendetra.modacruzv3.pages.registerwithfb.model.RegisterWithFBContract
import com.fendetra.modacruzv3.pages.registerwithfb.model.RegisterWithFBRemoteData
import com.fendetra.modacruzv3.pages.registerwithfb.model.RegisterWithFBRepository
import com.fendetra.modacruzv3.pages.registerwithfb.viewmodel.RegisterWithFBViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@RegisterWithFBScope
@Module
class RegisterWithFBModule {

    @RegisterWithFBScope
    @Provides
    fun registerViewModelFactory(repository: RegisterWithFBContract.Repository, compositeDisposable: CompositeDisposable): RegisterWithFBViewModelFactory = RegisterWithFBViewModelFactory(repository, compositeDisposable)

    @RegisterWithFBScope
    @Provides
    fun registerRepo(remote: RegisterWithFBContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable): RegisterWithFBContract.Repository = RegisterWithFBRepository(remote, scheduler, compositeDisposable)

    @RegisterWithFBScope
    @Provides
    fun remoteData(registerService: RegisterService, loginService: LoginService, searchService: SearchService): RegisterWithFBContract.Remote = RegisterWithFBRemoteData(registerService, loginService, searchService)

    /**
     * One CompositeDisposable per component. The repository adds its request subscriptions to it
     * and the factory receives the same object, so clearing it disposes every request still
     * running.
     */
    @RegisterWithFBScope
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

    @RegisterWithFBScope
    @Provides
    fun registerService(retrofit: Retrofit): RegisterService = retrofit.create(RegisterService::class.java)

    @RegisterWithFBScope
    @Provides
    fun loginService(retrofit: Retrofit): LoginService = retrofit.create(LoginService::class.java)

    /**
     * This binding has no scope, so each request for SearchService calls retrofit.create again
     * instead of reusing one instance.
     */
    @Provides
    fun searchService(retrofit: Retrofit): SearchService = retrofit.create(SearchService::class.java)

}
