/*
 * Supplies the make-bid graph: Retrofit yields an OfferService, MakeBidRemoteData wraps it,
 * MakeBidRepository uses that remote, and the view model factory receives the repository plus a
 * shared CompositeDisposable. Retrofit and Scheduler are not provided here, so they must come from
 * CoreComponent. Scoped bindings give one instance per component.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.OfferService
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model.MakeBidDataContract
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model.MakeBidRemoteData
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model.MakeBidRepository
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.viewmodel.MakeBidViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@MakeBidScope
@Module
class MakeBidModule(private val dialog: MakeBidDialog) {

    @MakeBidScope
    @Provides
    fun provideDialog() = dialog

    @MakeBidScope
    @Provides
    fun makeBidRepo(
        remoteData: MakeBidDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): MakeBidDataContract.Repository =
        MakeBidRepository(remoteData, scheduler, compositeDisposable)

    @MakeBidScope
    @Provides
    fun remoteMakeBidData(offerService: OfferService): MakeBidDataContract.Remote =
        MakeBidRemoteData(offerService)

    /**
     * Unscoped, so each injection calls retrofit.create again; the scoped remote binding asks for
     * it once per component.
     */
    @Provides
    fun offerService(retrofit: Retrofit): OfferService =
        retrofit.create(OfferService::class.java)

    @MakeBidScope
    @Provides
    fun makeBidViewModelFactory(
        repository: MakeBidDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): MakeBidViewModelFactory = MakeBidViewModelFactory(repository, compositeDisposable)

    /**
     * Scoped, so the repository and the view model share this one container, and clearing it in
     * the view model also disposes the repository's requests.
     */
    @MakeBidScope
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()
}
