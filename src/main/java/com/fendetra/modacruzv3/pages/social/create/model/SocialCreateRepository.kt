/*
 * Runs post-limit checks and post sends through the Remote and reports each outcome on a matching
 * PublishSubject rather than returning it. Each call first calls loading(true) on its subject. It
 * then subscribes to the Remote's Single with the injected Scheduler applied and hands the
 * subscription to addTo with the CompositeDisposable. Success values go to success on the subject,
 * and errors go through handleError, which logs with Timber and calls failed.
 */
package com.fendetra.modacruzv3.pages.social.create.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.social.GetHasPostLimitedResponse
import com.fendetra.modacruzv3.data.request.model.social.SendPostRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * Repository
 */
class SocialCreateRepository(
    private val remote: SocialCreateContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : SocialCreateContract.Repository {

    /**
     * Created once per repository, and every call reuses it, so the loading, success and failure
     * events of overlapping calls interleave on the same subject.
     */
    override val hasPostLimitedResult: PublishSubject<Result<GetHasPostLimitedResponse>> = PublishSubject.create()
    override val sendPostResult: PublishSubject<Result<BaseBooleanResponse>> = PublishSubject.create()


    override fun getHasPostLimited(totalPostCount: Int, lastPostDate: String?) {
        // Called before the request is built, so anything it emits reaches subscribers ahead of
        // that call's outcome.
        hasPostLimitedResult.loading(true)
        remote.getHasPostLimited(totalPostCount, lastPostDate)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                hasPostLimitedResult.success(it)
            },{
                handleError(hasPostLimitedResult, it)
            }).addTo(compositeDisposable)
    }

    override fun sendPost(request: SendPostRequest) {
        // send post
        sendPostResult.loading(true)
        remote.sendPost(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                sendPostResult.success(it)
            },{
                handleError(sendPostResult, it)
            }).addTo(compositeDisposable)
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        Timber.e(error.localizedMessage)
        result.failed(error)
    }
}
