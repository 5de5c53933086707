/*
 * Turns each user-stars or follow request into events on the matching PublishSubject. A loading
 * event is emitted synchronously before the request starts, followed by either success with the
 * response or failure with the error. Both chains apply performOnBackOutOnMain with the injected
 * Scheduler before subscribing. Both error paths go through handleError, which emits the failure
 * and then logs it.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.userstars.UserStarsResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class ProductInfoOrderDetailRepository(
    private val local: ProductInfoOrderDetailDataContract.Local,
    private val remote: ProductInfoOrderDetailDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : ProductInfoOrderDetailDataContract.Repository {
    override val getUserStartsFetchResult: PublishSubject<Result<UserStarsResponse>> =
        PublishSubject.create()
    override val followUserResult: PublishSubject<Result<FollowUserResponse>> = PublishSubject.create()

    override fun userStars(userId: String) {
        // Emitted before subscribing, so observers see loading(true) ahead of the outcome even
        // when the response arrives quickly.
        getUserStartsFetchResult.loading(true)
        remote.getUserStars(userId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                getUserStartsFetchResult.success(response)
            }, { error -> handleError(getUserStartsFetchResult, error) })
            .addTo(compositeDisposable)
    }

    override fun followUser(userId: Int) {
        followUserResult.loading(true)
        remote.followUser(userId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                followUserResult.success(response)
            }, { error -> handleError(followUserResult, error) })
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
