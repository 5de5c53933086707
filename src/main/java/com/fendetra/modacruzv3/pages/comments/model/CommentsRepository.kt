/*
 * Runs each comment request against the remote source and reports it on that operation's own
 * PublishSubject. The loading extension is called first, then success with the response, or on
 * error handleError marks the subject failed and logs the message. Every subscription is added to
 * the injected CompositeDisposable, so clearing it cancels requests still in flight. Threading is
 * left to performOnBackOutOnMain with the injected Scheduler.
 */
package com.fendetra.modacruzv3.pages.comments.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.productscomments.ProductCommentsResponse
import com.fendetra.modacruzv3.data.model.savecomment.SaveCommentResponse
import com.fendetra.modacruzv3.data.request.model.SaveCommentRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class CommentsRepository(
    private val remote: CommentsDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : CommentsDataContract.Repository {
    /**
     * A PublishSubject keeps no past values, so an observer attached after a request has finished
     * misses that request's loading and result events.
     */
    override val deleteCommentResult: PublishSubject<Result<BaseResponse>> = PublishSubject.create()
    override val sendCommentResult: PublishSubject<Result<SaveCommentResponse>> = PublishSubject.create()
    override val commentListResult: PublishSubject<Result<ProductCommentsResponse>> = PublishSubject.create()

    override fun getComments(productId: Int) {
        commentListResult.loading(true)
        // Subscribing here starts the request, and the method returns at once, so the outcome
        // arrives only through commentListResult.
        remote.getComments(productId).performOnBackOutOnMain(scheduler)
            .subscribe({
                commentListResult.success(it)
            }, {
                handleError(commentListResult, it)
            }).addTo(compositeDisposable)
    }

    override fun sendComment(request: SaveCommentRequest) {
        sendCommentResult.loading(true)
        remote.sendComment(request).performOnBackOutOnMain(scheduler)
            .subscribe({
                sendCommentResult.success(it)
            }, {
                handleError(sendCommentResult, it)
            }).addTo(compositeDisposable)
    }
    override fun deleteComment(commentId: Int) {
        deleteCommentResult.loading(true)
        remote.deleteComment(commentId).performOnBackOutOnMain(scheduler)
            .subscribe({
                deleteCommentResult.success(it)
            }, {
                handleError(deleteCommentResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Called from the error callback of each of the three request methods, with the subject that
     * matches that request, and marks it failed before logging.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
