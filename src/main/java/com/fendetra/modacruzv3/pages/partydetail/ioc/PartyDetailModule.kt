/*
 * Wires the party detail graph from the network layer upward. Retrofit builds GeneralService,
 * which feeds PartyListRemoteData. That remote, together with the Scheduler and a
 * CompositeDisposable, builds the repository, and the repository builds the view model factory.
 * None of the provider methods carries a scope annotation, so Dagger calls them again for every
 * dependency that asks for one.
 */
package com.fendetra.modacruzv3.pages.partydetail.ioc

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.pages.partydetail.viewmodel.PartyDetailViewModelFactory
import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract
import com.fendetra.modacruzv3.pages.partylist.model.PartyListRemoteData
import com.fendetra.modacruzv3.pages.partylist.model.PartyListRepository

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@PartyDetailScope
@Module
class PartyDetailModule {

    @Provides
    fun partyDetailViewModelFactory(
        repository: PartyListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): PartyDetailViewModelFactory {
        return PartyDetailViewModelFactory(
            repository,
            compositeDisposable
        )
    }

    /**
     * Reuses the party list data contract for the detail screen. Scheduler is not provided in this
     * module, so it has to come from CoreComponent.
     */
    @Provides
    fun partyDetailRepo(
        remote: PartyListDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): PartyListDataContract.Repository {
        return PartyListRepository(remote, scheduler, compositeDisposable)
    }

    @Provides
    fun remoteData(generalService: GeneralService): PartyListDataContract.Remote {
        return PartyListRemoteData(generalService)
    }

    /**
     * Unscoped, so the repository and the view model factory each receive their own separate
     * CompositeDisposable.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * The Retrofit instance comes from CoreComponent and generates the GeneralService
     * implementation from that interface's annotated methods.
     */
    @Provides
    fun generalService(retrofit: Retrofit): GeneralService {
        return retrofit.create(GeneralService::class.java)
    }

}
