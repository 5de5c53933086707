/*
 * Groups the bid data interfaces. Remote fetches offers as a Single, and Local streams the offers
 * link as a Flowable. Repository republishes both as Result values on PublishSubjects, which do
 * not replay, so callers must subscribe before calling getOfferList or fetchMyOffersLink.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface BidDataContract {
    interface Remote{
        fun getOfferList(screenType: Int): Single<BooleanOfferResponse>
    }

    interface Local{
        fun getMyOffersLink(): Flowable<String>
    }

    interface Repository{
        fun getMyOffersLink(): PublishSubject<Result<String>>
        fun getOfferListFetchResult(): PublishSubject<Result<BooleanOfferResponse>>
        fun getOfferList(screenType: Int)
        // Loads the offers link from the local database into getMyOffersLink()
        fun fetchMyOffersLink()
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
