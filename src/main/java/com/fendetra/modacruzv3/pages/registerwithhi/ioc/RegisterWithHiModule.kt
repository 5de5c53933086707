/*
 * Dagger module for the registration-with-Hi graph. Retrofit, supplied from the dependency
 * component, creates the register, login and search services; these feed the remote data source,
 * which with a Scheduler and a CompositeDisposable builds the repository, and the repository feeds
 * the view model factory. Because the CompositeDisposable provider is scoped, the repository and
 * the factory receive the same instance within one component.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.data.request.RegisterService
import com.fendetra.modacruzv3.data.request.SearchService
import com.fendetra.modacruzv3.pages.registerwithhi.model.RegisterWithHiContract
import com.fendetra.modacruzv3.pages.registerwithhi.model.RegisterWithHiRemoteData
import com.fendetra.modacruzv3.pages.registerwithhi.model.RegisterWithHiRepository
import com.fendetra.modacruzv3.pages.registerwithhi.viewmodel.RegisterWithHiViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@RegisterWithHiScope
@Module
class RegisterWithHiModule {

    @RegisterWithHiScope
    @Provides
    fun registerViewModelFactory(
        repository: RegisterWithHiContract.Repository,
        compositeDisposable: CompositeDisposable
    ): RegisterWithHiViewModelFactory {
        return RegisterWithHiViewModelFactory(repository, compositeDisposable)
    }

    @RegisterWithHiScope
    @Provides
    fun registerRepo(
        remote: RegisterWithHiContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): RegisterWithHiContract.Repository {
        // Receives the same scoped CompositeDisposable that the factory gets, so clearing it from
        // the view model also ends the repository's subscriptions.
        return RegisterWithHiRepository(
            remote,
            scheduler,
            compositeDisposable
        )
    }

    @RegisterWithHiScope
    @Provides
    fun remoteData(
        registerService: RegisterService,
        loginService: LoginService,
        searchService: SearchService
    ): RegisterWithHiContract.Remote {
        return RegisterWithHiRemoteData(
            registerService,
            loginService,
            searchService
        )
    }

    @RegisterWithHiScope
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @RegisterWithHiScope
    @Provides
    fun registerService(retrofit: Retrofit): RegisterService {
        val service = retrofit.create(RegisterService::class.java)
        return service
    }

    @RegisterWithHiScope
    @Provides
    fun loginService(retrofit: Retrofit): LoginService {
        val service = retrofit.create(LoginService::class.java)
        return service
    }

    /**
     * Carries no scope annotation, so every injection calls retrofit.create again and gets a new
     * service instance.
     */
    @Provides
    fun searchService(retrofit: Retrofit): SearchService {
        return retrofit.create(SearchService::class.java)
    }
}
