/*
 * Runs the profile detail and review requests and pushes their state into two PublishSubjects: a
 * loading event first, then a success or failure event once the call finishes. PublishSubject
 * replays nothing, so observers must subscribe before a fetch starts or they miss its events.
 * Every subscription is added to the CompositeDisposable, so clearing that container cancels
 * pending calls and their callbacks.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileDetailResponse
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileReviewResponse
import com.fendetra.modacruzv3.data.request.model.ProfileDetailReviewRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class UserProfileCommentRepository(
    private val remote : UserCommentContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : UserCommentContract.Repository {

    override val getProfileDetailFetchResult = PublishSubject.create<Result<ProfileDetailResponse>>()
    override val getProfileReviewsFetchResult = PublishSubject.create<Result<ProfileReviewResponse>>()


    override fun getProfileDetail(userId: String) {
        // This is emitted synchronously on the calling thread, before the request is subscribed.
        getProfileDetailFetchResult.loading(true)
        // Each call starts a new request, so overlapping calls run side by side and their results
        // may arrive in any order.
        remote.getProfileDetail(userId)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {getProfileDetailFetchResult.success(it)},
                {handleError(getProfileDetailFetchResult, it)}
            ).addTo(compositeDisposable)
    }

    override fun getProfileRevies(body: ProfileDetailReviewRequest) {
        getProfileReviewsFetchResult.loading(true)
        remote.getProfileDetailReviews(body)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {getProfileReviewsFetchResult.success(it)},
                {handleError(getProfileReviewsFetchResult, it)}
            ).addTo(compositeDisposable)
    }

    /**
     * Pushes the failure into the caller's subject so observers receive it like any other result,
     * then logs the error's message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
