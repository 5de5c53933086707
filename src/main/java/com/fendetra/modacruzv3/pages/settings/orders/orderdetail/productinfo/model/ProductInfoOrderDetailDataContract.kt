/*
 * Declares the product-info data layer as three interfaces. Local reads stored general settings,
 * Remote issues user-stars and follow requests, and Repository runs those requests and publishes
 * each outcome as a Result.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.userstars.UserStarsResponse
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class ProductInfoOrderDetailDataContract {
    interface Local {
        fun getGeneralSettings(): Flowable<GeneralSetting>
    }

    interface Remote {
        fun getUserStars(userId: String): Single<UserStarsResponse>
        fun followUser(userId: Int): Single<FollowUserResponse>
    }

    interface Repository {
        /**
         * PublishSubject replays nothing, so observers must subscribe before userStars or
         * followUser is called, or they miss that call's events.
         */
        val getUserStartsFetchResult: PublishSubject<Result<UserStarsResponse>>
        val followUserResult: PublishSubject<Result<FollowUserResponse>>
        fun userStars(userId: String)
        fun followUser(userId: Int)
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
