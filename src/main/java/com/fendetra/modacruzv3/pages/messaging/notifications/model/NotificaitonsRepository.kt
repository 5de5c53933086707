/*
 * Runs the two notification network requests and reports their outcomes through subjects instead
 * of return values. Each fetch method emits a loading state, subscribes to the remote Single
 * through the scheduler helper, and pushes success or failure into its own subject. The
 * subscription is then handed to the shared CompositeDisposable. Callers must subscribe to the
 * getter's subject before starting a fetch.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.model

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

class NotificaitonsRepository(
    private val remote: NotificationsDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : NotificationsDataContract.Repository {

    /**
     * A PublishSubject replays nothing, so a subscriber that attaches after a fetch finishes
     * misses that result. Feeds and news use separate subjects so their states stay apart.
     */
    private val userFeedsFetchResult = PublishSubject.create<Result<NewUserFeedsResponse>>()!!
    private val userNewsFetchResult = PublishSubject.create<Result<NewUserFeedsResponse>>()!!


    override fun getUserFeedsFetchResult(): PublishSubject<Result<NewUserFeedsResponse>> {
        return userFeedsFetchResult
    }

    override fun getUserNewsFetchResult(): PublishSubject<Result<NewUserFeedsResponse>> {
        return userNewsFetchResult
    }

    override fun getUserNews() {
        // Loading is emitted synchronously before the request is subscribed, so it reaches
        // observers ahead of the outcome.
        userNewsFetchResult.loading(true)
        remote.getUserNews()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                userNewsFetchResult.success(it)

            }, {
                handleError(userNewsFetchResult, it)
            }).addTo(compositeDisposable)
    }

    override fun getUserFeeds(type: Int) {
        userFeedsFetchResult.loading(true)
        // The type is passed to the remote unchanged. One subject carries results for every type,
        // so calls with different types share one stream.
        remote.getUserFeeds(type)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                userFeedsFetchResult.success(it)

            }, {
                handleError(userFeedsFetchResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Generic over T so that any Result subject can report a failure. The error is sent to the
     * subject first, and then its localized message is logged.
     */
    override fun  <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
