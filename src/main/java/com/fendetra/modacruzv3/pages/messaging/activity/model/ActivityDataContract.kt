/*
 * Splits the screen's data layer in two. Remote returns a one-shot Single. Repository returns
 * nothing and instead pushes loading, success or failure results through a PublishSubject.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface ActivityDataContract {

    interface Remote {
        fun getUserNews(type: Int): Single<NewUserFeedsResponse>
    }

    interface Repository {

        fun getUserNews(type: Int)

        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)

        /**
         * PublishSubject does not replay, so subscribe before fetching.
         */
        val userNewsFetchResult: PublishSubject<Result<NewUserFeedsResponse>>
    }
}
