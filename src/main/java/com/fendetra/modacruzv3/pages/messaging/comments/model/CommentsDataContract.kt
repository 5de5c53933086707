/*
 * Defines two layers of feed loading: a remote source returning a one-shot Single, and a
 * repository publishing results through a subject.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface CommentsDataContract {
    interface Remote {

        fun getUserFeeds(type: Int): Single<NewUserFeedsResponse>
    }

    interface Repository {

        val userFeedsFetchResult: PublishSubject<Result<NewUserFeedsResponse>>

        fun getUserFeeds(type: Int)

        /**
         * Generic so any Result subject can report a failure.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
