/*
 * Runs the feed request and reports its progress on userFeedsFetchResult instead of returning it.
 * getUserNews marks loading, subscribes to the remote Single, and routes a response to success or
 * an error to handleError. The subscription joins the shared CompositeDisposable, so clearing that
 * container disposes a pending request.
 */
package com.fendetra.modacruzv3.pages.news.model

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

class NewsRepository (private val remote: NewsDataContract.Remote,
                           private val scheduler: Scheduler,
                           private val compositeDisposable: CompositeDisposable): NewsDataContract.Repository {
    /**
     * A PublishSubject keeps no past value, so only observers already subscribed see each loading,
     * success or failure.
     */
    override val userFeedsFetchResult = PublishSubject.create<Result<NewUserFeedsResponse>>()

    override fun getUserNews() {
        userFeedsFetchResult.loading(true)
        remote.getUserNews().performOnBackOutOnMain(scheduler).subscribe(
            {response -> userFeedsFetchResult.success(response)},
            {e -> handleError(userFeedsFetchResult, e)}
        ).addTo(compositeDisposable)
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
