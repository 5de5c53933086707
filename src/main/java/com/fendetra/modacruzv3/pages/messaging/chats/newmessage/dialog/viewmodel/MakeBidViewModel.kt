/*
 * Exposes the repository's remaining-offer-count events as LiveData and triggers the request; when
 * cleared, it drops subscriptions and asks ComponentManager to destroy the make-bid component.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.offer.RemainingOfferCountResponse
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model.MakeBidDataContract

import io.reactivex.disposables.CompositeDisposable

class MakeBidViewModel(
    val repo: MakeBidDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so the subject is first subscribed on first read; read it before calling
     * getRemainingOfferCount to catch every event.
     */
    val remainingOfferCountResult: LiveData<Result<RemainingOfferCountResponse>>
            by lazy {
                repo.remainingOfferResult.toLiveData(
                    compositeDisposable
                )
            }

    fun getRemainingOfferCount() {
        repo.getRemainingOfferCount()
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes current subscriptions, including the repository's, but leaves the
        // container reusable.
        compositeDisposable.clear()
        ComponentManager.destroyMakeBidComponent()
    }
}
