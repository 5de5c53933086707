/*
 * Builds the party list dependency graph. Retrofit creates GeneralService, which feeds
 * PartyListRemoteData. That remote, a Scheduler and a CompositeDisposable build
 * PartyListRepository, which then goes into PartyListViewModelFactory. The module also supplies a
 * two-column grid layout manager and the adapter. Bindings it uses but does not provide, such as
 * Retrofit, Scheduler, Context and Picasso, must be reachable through the component's
 * dependencies.
 */
package com.fendetra.modacruzv3.pages.partylist.ioc

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.pages.partylist.PartyListAdapter
import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract
import com.fendetra.modacruzv3.pages.partylist.model.PartyListRemoteData
import com.fendetra.modacruzv3.pages.partylist.model.PartyListRepository
import com.fendetra.modacruzv3.pages.partylist.viewmodel.PartyListViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@PartyListScope
@Module
class PartyListModule {

    @Provides
    fun partyListViewModelFactory(
        repository: PartyListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): PartyListViewModelFactory =
        PartyListViewModelFactory(
            repository,
            compositeDisposable
        )

    /**
     * This method is unscoped, so each request for a Repository builds a new PartyListRepository
     * with its own subjects.
     */
    @Provides
    fun partyListRepo(
        remote: PartyListDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): PartyListDataContract.Repository = PartyListRepository(
        remote,
        scheduler,
        compositeDisposable
    )

    @Provides
    fun remoteData(generalService: GeneralService): PartyListDataContract.Remote = PartyListRemoteData(
        generalService
    )

    /**
     * A span count of 2 lays the items out in two columns.
     */
    @Provides
    fun provideGridLayoutManager(context: Context): GridLayoutManager = GridLayoutManager(context, 2)

    @Provides
    fun adapter(
        picasso: Picasso,
        repository: PartyListDataContract.Repository
    ): PartyListAdapter = PartyListAdapter(
        picasso
    )

    /**
     * This method has no scope annotation, so Dagger calls it for each injection point: the
     * factory and the repository each receive a separate CompositeDisposable.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable =
        CompositeDisposable()

    /**
     * Retrofit generates the GeneralService implementation at runtime from the interface's
     * annotated methods.
     */
    @Provides
    fun generalService(retrofit: Retrofit): GeneralService =
        retrofit.create(GeneralService::class.java)
}
