/*
 * Runs each remote request and reports its progress as Result values on a dedicated
 * PublishSubject, so callers start a fetch with a void method and read the outcome from the
 * matching subject. Each fetch marks its subject loading, subscribes to the remote Single through
 * the injected Scheduler, then emits success or hands the error to handleError.
 */
package com.fendetra.modacruzv3.pages.social.main.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.messaging.hashtag.HashtagResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class SocialMainRepository(private val remote: SocialMainContract.Remote,
                           private val scheduler: Scheduler,
                           private val compositeDisposable: CompositeDisposable) : SocialMainContract.Repository {
    /**
     * PublishSubject replays nothing: an observer that subscribes after an emission never sees it,
     * so observers must subscribe before a fetch is called.
     */
    override val hashtagListResult: PublishSubject<Result<HashtagResponse>> = PublishSubject.create()
    override val accountValidationStatusResult: PublishSubject<Result<ValidationResponse>> = PublishSubject.create()

    override fun getHashtagList() {
        hashtagListResult.loading(true)
        // The subscription joins compositeDisposable; if that is cleared before the Single
        // finishes, neither callback runs and observers get nothing after the loading update.
        remote.getHashtagList()
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    hashtagListResult.success(it)
                }, {
                    handleError(hashtagListResult, it)
                })
                .addTo(compositeDisposable)
    }

    override fun getAccountValidationStatus() {
        accountValidationStatusResult.loading(true)
        remote.getAccountValidationStatus()
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    accountValidationStatusResult.success(it)
                }, {
                    handleError(accountValidationStatusResult, it)
                })
                .addTo(compositeDisposable)
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>,
                                 error: Throwable) {
        Timber.e(error.localizedMessage)
        result.failed(error)
    }
}
