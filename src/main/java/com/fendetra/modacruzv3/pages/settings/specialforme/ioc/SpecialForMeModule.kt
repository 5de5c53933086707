/*
 * Dagger bindings for the settings screen, wired from the bottom up: Retrofit turns the two
 * service interfaces into HTTP clients, SpecialForMeRemoteData wraps them, SpecialForMeRepository
 * adds threading and result subjects over that remote, and SpecialForMeViewModelFactory receives
 * the repository. Retrofit and Scheduler are not bound here, so they must be exposed by
 * CoreComponent. No provider method carries a scope annotation, so Dagger builds a fresh instance
 * for each request.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.ioc

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.pages.settings.specialforme.model.SpecialForMeDataContract
import com.fendetra.modacruzv3.pages.settings.specialforme.model.SpecialForMeRemoteData
import com.fendetra.modacruzv3.pages.settings.specialforme.model.SpecialForMeRepository
import com.fendetra.modacruzv3.pages.settings.specialforme.viewmodel.SpecialForMeViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@SpecialForMeScope
@Module
class SpecialForMeModule {

    @Provides
    fun partyListViewModelFactory(
        repository: SpecialForMeDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ) = SpecialForMeViewModelFactory(repository, compositeDisposable)

    @Provides
    fun partyListRepo(
        remote: SpecialForMeDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): SpecialForMeDataContract.Repository =
        SpecialForMeRepository(remote, scheduler, compositeDisposable)

    @Provides
    fun remoteData(
        generalService: GeneralService,
        accountSettingsService: AccountSettingsService
    ): SpecialForMeDataContract.Remote =
        SpecialForMeRemoteData(generalService, accountSettingsService)

    /**
     * Each subscription the repository starts is added to the CompositeDisposable it receives, so
     * whoever disposes that instance cancels those calls.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * Retrofit.create builds a runtime proxy whose methods perform the HTTP calls declared on the
     * interface.
     */
    @Provides
    fun generalService(retrofit: Retrofit): GeneralService =
        retrofit.create(GeneralService::class.java)

    @Provides
    fun accountingService(retrofit: Retrofit): AccountSettingsService =
        retrofit.create(AccountSettingsService::class.java)
}
