/*
 * Runs likers and follow requests and reports each outcome as a Result on a PublishSubject. Each
 * call emits loading, runs the Remote Single through performOnBackOutOnMain, then emits success or
 * failed. Subscriptions join the shared CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.likers.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class LikersRepository(
    private val remote: LikersDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : LikersDataContract.Repository {

    /**
     * PublishSubject replays nothing, so an observer that subscribes late misses earlier loading
     * and result events.
     */
    private val likerListResult: PublishSubject<Result<ProductFaversResponse>> = PublishSubject.create<Result<ProductFaversResponse>>()
    private val followUserResult: PublishSubject<Result<FollowUserResponse>> = PublishSubject.create<Result<FollowUserResponse>>()

    override fun getLikerListResult() = likerListResult
    override fun getFollowUserResult() = followUserResult

    /**
     * Example: getLikers(5) emits loading(true) at once, then later either success with product
     * 5's response or failed with the error.
     */
    override fun getLikers(productId: Int) {
        likerListResult.loading(true)

        remote.getLikers(productId)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { likerListResult.success(it) },
                { handleError(likerListResult, it) }
            )
            .addTo(compositeDisposable)
    }

    override fun followUser(userId: Int) {
        followUserResult.loading(true)

        remote.followUser(userId)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { followUserResult.success(it) },
                { handleError(followUserResult, it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Errors become a failed Result value rather than onError, so the subject stays open for later
     * requests.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

}
