/*
 * Splits news loading into a Remote that returns one feed response as a Single and a Repository
 * that pushes Result-wrapped states through a subject.
 */
package com.fendetra.modacruzv3.pages.news.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface NewsDataContract {
    interface Remote {
        fun getUserNews(): Single<NewUserFeedsResponse>
    }

    interface Repository{

        val userFeedsFetchResult: PublishSubject<Result<NewUserFeedsResponse>>

        fun getUserNews()

        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
