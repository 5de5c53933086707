/*
 * Runs the remaining-offer-count request and reports it as Result events on a subject, first a
 * loading event and then success or failure. Its subscriptions join a container shared with the
 * view model.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.offer.RemainingOfferCountResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class MakeBidRepository(
    private val remote: MakeBidDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : MakeBidDataContract.Repository {

    /**
     * PublishSubject does not replay, so observers must subscribe before getRemainingOfferCount is
     * called or they miss the loading and result events.
     */
    override val remainingOfferResult: PublishSubject<Result<RemainingOfferCountResponse>> =
        PublishSubject.create()

    override fun getRemainingOfferCount() {
        remainingOfferResult.loading(true)
        remote.getRemainingOfferCount()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                remainingOfferResult.success(it)
            }, { handleError(remainingOfferResult, it) })
            .addTo(compositeDisposable)
    }

    /**
     * Works for any Result subject: it emits the failure, then logs the throwable's localized
     * message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, it: Throwable) {
        result.failed(it)
        Timber.e(it.localizedMessage)
    }

}
