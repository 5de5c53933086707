/*
 * Declares the two layers of post creation. Remote returns RxJava Singles straight from the
 * network, while Repository runs those calls itself and reports outcomes through its
 * PublishSubjects instead of through return values.
 */
package com.fendetra.modacruzv3.pages.social.create.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.social.GetHasPostLimitedResponse
import com.fendetra.modacruzv3.data.request.model.social.SendPostRequest

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface SocialCreateContract {

    interface Repository {

        /**
         * A PublishSubject keeps no past items, so observers must subscribe before
         * getHasPostLimited or sendPost is called or they miss the result.
         */
        val hasPostLimitedResult: PublishSubject<Result<GetHasPostLimitedResponse>>
        val sendPostResult: PublishSubject<Result<BaseBooleanResponse>>

        fun getHasPostLimited(totalPostCount: Int, lastPostDate: String?)
        fun sendPost(request: SendPostRequest)

        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    interface Remote {

        fun getHasPostLimited(totalPostCount: Int, lastPostDate: String?): Single<GetHasPostLimitedResponse>
        fun sendPost(request: SendPostRequest): Single<BaseBooleanResponse>
    }

}
