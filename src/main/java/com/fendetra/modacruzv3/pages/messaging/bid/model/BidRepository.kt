/*
 * Turns remote and local data calls into Result events on two PublishSubjects. Each fetch first
 * marks its subject as loading, then applies the performOnBackOutOnMain scheduling. On success it
 * pushes the value, and on an error it goes through handleError. Every subscription goes into the
 * shared CompositeDisposable so that all of them can be cancelled together.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class BidRepository(private val remote: BidDataContract.Remote, private val local: BidDataContract.Local, private val scheduler: Scheduler, private val compositeDisposable: CompositeDisposable): BidDataContract.Repository{
    /**
     * A PublishSubject emits only to current observers, so anything that subscribes after an
     * emission misses it.
     */
    private val myOffersLink = PublishSubject.create<Result<String>>()
    private val offerListFetchResult = PublishSubject.create<Result<BooleanOfferResponse>>()

    override fun getMyOffersLink(): PublishSubject<Result<String>> = myOffersLink
    override fun getOfferListFetchResult(): PublishSubject<Result<BooleanOfferResponse>> = offerListFetchResult

    override fun getOfferList(screenType: Int) {
        // Loading is emitted before the request starts so observers see progress first, and each
        // call starts a fresh request.
        offerListFetchResult.loading(true)
        remote.getOfferList(screenType)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { response -> offerListFetchResult.success(response) },
                        { error -> handleError(offerListFetchResult, error) }
                )
                .addTo(compositeDisposable)
    }

    /**
     * The local source is a Flowable, so success can be pushed to myOffersLink more than once
     * while the subscription lives.
     */
    override fun fetchMyOffersLink() {
        myOffersLink.loading(true)
        local.getMyOffersLink()
                .performOnBackOutOnMain(scheduler)
                .doOnError {
                    // Logs the whole throwable before the error consumer runs, and handleError
                    // then logs its message again.
                    Timber.e(it)
                }
                .subscribe(
                        { link -> myOffersLink.success(link) },
                        { error -> handleError(myOffersLink, error) }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Pushes the error to the given subject as a failed Result, then logs only the error's
     * localized message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
