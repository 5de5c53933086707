/*
 * Turns a remote feed fetch into a stream of states: loading, then either success with the
 * response or failure, all on one subject that observers share. Each call starts a new
 * subscription whose disposable joins the shared composite, so clearing that composite cancels
 * fetches still in flight.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class CommentsRepository(
    private val remote: CommentsDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : CommentsDataContract.Repository {

    /**
     * A PublishSubject replays nothing, so an observer that subscribes after an emission misses
     * it.
     */
    override val userFeedsFetchResult: PublishSubject<Result<NewUserFeedsResponse>> =
        PublishSubject.create()

    override fun getUserFeeds(type: Int) {
        // Emitted before the request is subscribed, so the loading state comes ahead of the
        // outcome.
        userFeedsFetchResult.loading(true)
        val disposable = remote.getUserFeeds(type)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                userFeedsFetchResult.success(response)
            }, { error ->
                handleError(userFeedsFetchResult, error)
            })
        disposable.addTo(compositeDisposable)
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
