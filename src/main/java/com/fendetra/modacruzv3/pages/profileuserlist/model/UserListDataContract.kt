/*
 * Declares the two layers behind the user list screen. Remote returns one-shot Singles for
 * follower pages, following pages and follow requests. Repository starts the same calls without
 * returning anything and publishes each outcome, wrapped in Result, on a PublishSubject that
 * callers read through its getter.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Contract for layers under MVP Model or Presenter layer
 */
interface UserListDataContract {
    interface Repository {
        fun getFollowerUserList(): PublishSubject<Result<DiscoverWardobeResponse>>

        fun getFollowingUserResult(): PublishSubject<Result<DiscoverWardobeResponse>>

        /**
         * Callers must subscribe to getFollowerUserList before calling this, because a
         * PublishSubject does not replay earlier emissions.
         */
        fun getFollowers(forFollowing: String, forFollower: String, offset: String, pageSize: String, userId: String)

        fun getFollowings(forFollowing: String, forFollower: String, offset: String, pageSize: String, userId: String)

        fun getFollowUserResult(): PublishSubject<Result<FollowUserResponse>>

        fun followUser(userId: Int)

        /**
         * Generic so that one routine can push a failure into any of the result subjects.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    interface Remote {
        fun getFollowers(forFollowing: String, forFollower: String, offset: String, pageSize: String, userId: String): Single<DiscoverWardobeResponse>
        fun getFollowings(forFollowing: String, forFollower: String, offset: String, pageSize: String, userId: String): Single<DiscoverWardobeResponse>
        fun followUser(userId: Int): Single<FollowUserResponse>
    }
}
