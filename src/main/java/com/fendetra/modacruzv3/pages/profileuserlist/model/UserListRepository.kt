/*
 * Turns the Remote's Singles into streams a presenter can observe. Each request method first calls
 * loading(true) on its subject, then runs the Remote call through performOnBackOutOnMain with the
 * injected scheduler. It then pushes success onto that same subject, or failure through
 * handleError. Three PublishSubjects, one per operation, hold all shared state and are exposed by
 * their getters. Every subscription is added to the injected CompositeDisposable, so whoever owns
 * it decides when in-flight requests are dropped.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class UserListRepository(
    private val remote: UserListDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : UserListDataContract.Repository {

    /**
     * Created once per repository and reused for every page load, so a subscriber sees only
     * results emitted after it subscribes.
     */
    private val followerUserList = PublishSubject.create<Result<DiscoverWardobeResponse>>()
    private val followingUserResult = PublishSubject.create<Result<DiscoverWardobeResponse>>()

    private val followUserResult = PublishSubject.create<Result<FollowUserResponse>>()

    override fun getFollowerUserList(): PublishSubject<Result<DiscoverWardobeResponse>> = followerUserList

    override fun getFollowingUserResult(): PublishSubject<Result<DiscoverWardobeResponse>> = followingUserResult

    override fun getFollowers(forFollowing: String, forFollower: String, offset: String, pageSize: String, userId: String) {
        // Called before subscribing, so the loading event always comes before this call's success
        // or failure on the subject.
        getFollowerUserList().loading(true)
        remote.getFollowers(forFollowing, forFollower, offset, pageSize, userId)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    getFollowerUserList().success(it)
                }, {
                    handleError(getFollowerUserList(), it)
                })
                .addTo(compositeDisposable)
    }

    /**
     * Same flow as getFollowers but on followingUserResult, so both lists can load at once without
     * their events mixing.
     */
    override fun getFollowings(forFollowing: String, forFollower: String, offset: String, pageSize: String, userId: String) {
        getFollowingUserResult().loading(true)
        remote.getFollowings(forFollowing, forFollower, offset, pageSize, userId)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    getFollowingUserResult().success(it)
                }, {
                    handleError(getFollowingUserResult(), it)
                })
                .addTo(compositeDisposable)
    }

    override fun getFollowUserResult(): PublishSubject<Result<FollowUserResponse>> = followUserResult

    /**
     * Only the user id is sent. The response arrives on followUserResult, and neither list subject
     * is updated here.
     */
    override fun followUser(userId: Int) {
        getFollowUserResult().loading(true)
        remote.followUser(userId)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    getFollowUserResult().success(it)
                }, {
                    handleError(getFollowUserResult(), it)
                })
                .addTo(compositeDisposable)
    }

    /**
     * Shared by all three requests: records the failure on whichever subject was passed in, then
     * logs the error's localized message with Timber.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
