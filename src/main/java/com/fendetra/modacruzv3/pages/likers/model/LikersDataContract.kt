/*
 * Defines the likers feature's two layers. A Remote returns one-shot network Singles, and a
 * Repository runs them and pushes Result wrappers into PublishSubjects.
 */
package com.fendetra.modacruzv3.pages.likers.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface LikersDataContract {

    interface Remote {
        fun getLikers(productId: Int): Single<ProductFaversResponse>

        fun followUser(userId: Int): Single<FollowUserResponse>
    }

    /**
     * Request methods return nothing. Outcomes arrive only on the subjects from the two getters,
     * so callers must subscribe to those first.
     */
    interface Repository {
        fun getLikerListResult(): PublishSubject<Result<ProductFaversResponse>>
        fun getFollowUserResult(): PublishSubject<Result<FollowUserResponse>>

        fun getLikers(productId: Int)

        fun followUser(userId: Int)

        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

}
