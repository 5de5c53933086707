/*
 * Fetches user news and reports its progress through userNewsFetchResult: a loading state first,
 * then either success or failure. The Remote Single goes through performOnBackOutOnMain with the
 * injected Scheduler. The subscription is kept with the CompositeDisposable shared with the view
 * model.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.model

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

class ActivityRepository(private val remote: ActivityDataContract.Remote,
                         private val scheduler: Scheduler,
                         private val compositeDisposable: CompositeDisposable
): ActivityDataContract.Repository {
    override val userNewsFetchResult: PublishSubject<Result<NewUserFeedsResponse>> = PublishSubject.create()

    override fun getUserNews(type: Int) {
        // Emitted synchronously before the request starts. Each call starts a new request, and
        // earlier ones keep running.
        userNewsFetchResult.loading(true)
        remote.getUserNews(type)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ response ->
                    userNewsFetchResult.success(response)
                }, { e ->
                    handleError(userNewsFetchResult, e)
                }).addTo(compositeDisposable)
    }

    /**
     * Generic so any result subject can be failed. The failure is pushed to observers first, then
     * the localized message is logged through Timber.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
