/*
 * Contracts for the wardrobe data layer. Local and Remote return Rx streams, while Repository
 * subscribes to them itself and pushes the outcomes into PublishSubjects that callers observe.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface DiscoverWardrobeDataContract {
    interface Local {
        fun deneme(): Flowable<String>
    }

    interface Remote {
        fun getDiscoveryUsers(offset: String, pageSize: String): Single<DiscoverWardobeResponse>
        fun followUser(userId: Int):Single<FollowUserResponse>
    }

    interface Repository {
        /**
         * PublishSubjects replay nothing, so observers must subscribe before a request starts or
         * they miss its loading and result events.
         */
        val discoveryUsersResult: PublishSubject<Result<DiscoverWardobeResponse>>
        val denemeResult: PublishSubject <Result<String>>
        val followUserResult:PublishSubject<Result<FollowUserResponse>>

        fun getDiscoveryUsers(offset: String, pageSize: String)
        fun deneme()
        fun followUser(userId: Int)
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
