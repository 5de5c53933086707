/*
 * Defines the two seams of the notifications data layer. Remote returns one-shot Singles per
 * request, while Repository turns them into fire-and-forget calls whose loading, success and
 * failure states arrive through PublishSubjects exposed by its getters.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface NotificationsDataContract {

    interface Repository{
        fun getUserFeedsFetchResult() : PublishSubject<Result<NewUserFeedsResponse>>
        fun getUserNewsFetchResult() : PublishSubject<Result<NewUserFeedsResponse>>

        fun getUserNews()
        fun getUserFeeds(type: Int)
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    interface Remote{
        fun getUserFeeds(type: Int): Single<NewUserFeedsResponse>
        fun getUserNews(): Single<NewUserFeedsResponse>
    }
}
