/*
 * Exposes two repository result streams as LiveData and forwards fetch requests to the same
 * repository, so a screen calls getOfferList or getMyOfferLink and observes the matching LiveData
 * field for the outcome.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.pages.messaging.bid.model.BidDataContract
import io.reactivex.disposables.CompositeDisposable

class BidViewModel(
    val repository: BidDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Created on first read rather than at construction; each later read returns that same
     * LiveData, built with toLiveData and the shared compositeDisposable.
     */
    val offerListResult: LiveData<Result<BooleanOfferResponse>>
            by lazy {
                repository
                    .getOfferListFetchResult()
                    .toLiveData(compositeDisposable)
            }

    val myOfferLink: LiveData<Result<String>>
            by lazy {
                repository
                    .getMyOffersLink()
                    .toLiveData(compositeDisposable)
            }

    /**
     * screenType is passed through unchanged; the repository decides how it is used.
     */
    fun getOfferList(screenType: Int) = repository.getOfferList(screenType)
    fun getMyOfferLink() = repository.fetchMyOffersLink()

    /**
     * Runs when the owning scope is finished, and also tells ComponentManager to destroy the bid
     * component.
     */
    override fun onCleared() {
        super.onCleared()
        ComponentManager.destroyBidComponent()
    }
}
