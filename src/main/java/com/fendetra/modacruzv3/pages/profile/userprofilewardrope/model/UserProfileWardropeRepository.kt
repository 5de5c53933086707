/*
 * Runs the network and local calls behind a user's wardrobe profile page and publishes each
 * outcome as a Result on its own PublishSubject. Each fetch method first emits a loading state,
 * then subscribes to its source through performOnBackOutOnMain(scheduler). It forwards the
 * response as success or sends the error to handleError, which emits a failed result and logs it.
 * Observers have to subscribe to a subject before calling the matching method, because a
 * PublishSubject gives late subscribers none of the earlier emissions.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.UserIdResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversResponse
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import com.fendetra.modacruzv3.data.request.model.SuggestWardrobeToFollowersRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * The remote contract supplies every server call here, while local only supplies the promoted
 * listing link; scheduler decides the threads used by performOnBackOutOnMain.
 */
class UserProfileWardropeRepository(
    private val remote: UserProfileWardropeContract.Remote,
    private val local: UserProfileWardropeContract.Local,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : UserProfileWardropeContract.Repository {

    /**
     * Filled only by fetchPromotedListingLink, from local storage rather than the remote contract.
     */
    override val promotedListingLink: PublishSubject<Result<String>> = PublishSubject.create()

    override val blockUserFetchResult: PublishSubject<Result<BaseBooleanResponse>> = PublishSubject.create()
    override val recommendWardrobeFetchResult: PublishSubject<Result<BaseBooleanResponse>> = PublishSubject.create()
    override val bulkOrderDiscountsResult: PublishSubject<Result<BulkOrderDiscountsResponse>> = PublishSubject.create()
    override val userIdResult: PublishSubject<Result<UserIdResponse>> = PublishSubject.create()
    override val followUserResult: PublishSubject<Result<FollowUserResponse>> = PublishSubject.create()
    override val userFollowResult: PublishSubject<Result<ProductFaversResponse>> = PublishSubject.create()
    /**
     * Carries the results of getUserProfileWardrope.
     */
    override val useProfileWardropeFetchResult: PublishSubject<Result<UserProfileResponse>> = PublishSubject.create()

    override fun blockUser(userId: Int) {
        // Loading is emitted before the request starts, so the UI can react before any success or
        // failure arrives on the same subject.
        blockUserFetchResult.loading(true)
        remote.blockUser(userId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                blockUserFetchResult.success(response)
            }, { error ->
                handleError(blockUserFetchResult, error)
            })
    }

    override fun recommendWardrobe(request: SuggestWardrobeToFollowersRequest) {
        recommendWardrobeFetchResult.loading(true)
        remote.recommendWardrobe(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                recommendWardrobeFetchResult.success(response)
            }, { error ->
                handleError(recommendWardrobeFetchResult, error)
            })
    }

    /**
     * Resolves a username to a UserIdResponse, which is emitted on userIdResult.
     */
    override fun getUserId(username: String) {
        userIdResult.loading(true)
        remote.getUserId(username)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                userIdResult.success(response)
            }, { error ->
                handleError(userIdResult, error)
            })
            .addTo(compositeDisposable)
    }

    override fun getUserProfileWardrope(userId: Int, username: String?) {
        useProfileWardropeFetchResult.loading(true)
        // username may be null and is passed through unchanged, so how a null name is treated
        // depends on the remote implementation.
        remote.getUserProfileWardrope(userId, username)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                useProfileWardropeFetchResult.success(response)
            }, { error ->
                handleError(useProfileWardropeFetchResult, error)
            })
            .addTo(compositeDisposable)
    }

    override fun followUser(userId: Int) {
        followUserResult.loading(true)
        remote.followUser(userId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                followUserResult.success(response)
            }, { error ->
                handleError(followUserResult, error)
            })
            .addTo(compositeDisposable)
    }

    override fun getBulkOrderDiscounts(accountId: Int?) {
        bulkOrderDiscountsResult.loading(true)
        // A null accountId is forwarded as is to the remote call.
        remote.getBulkOrderDiscounts(accountId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                bulkOrderDiscountsResult.success(response)
            }, { error ->
                handleError(bulkOrderDiscountsResult, error)
            })
            .addTo(compositeDisposable)
    }

    /**
     * Being generic over T lets one handler serve every subject, each of which wraps a different
     * response type.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        // Only the message is logged here, not the stack trace.
        Timber.e(error.localizedMessage)
    }

    override fun fetchPromotedListingLink() {
        promotedListingLink.loading(true)
        local.getPromotedListingLink()
            .performOnBackOutOnMain(scheduler)
            .doOnError({ Timber.e(it) })
            .subscribe({ link ->
                promotedListingLink.success(link)
            }, { error ->
                handleError(promotedListingLink, error)
            })
            .addTo(compositeDisposable)
    }

}
