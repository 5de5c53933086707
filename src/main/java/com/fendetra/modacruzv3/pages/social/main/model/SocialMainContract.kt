/*
 * Splits the social-main data layer into a Repository, which pushes Result updates through
 * PublishSubjects from void trigger methods, and a Remote that returns one-shot Singles from the
 * network.
 */
package com.fendetra.modacruzv3.pages.social.main.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.messaging.hashtag.HashtagResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface SocialMainContract {
    interface Repository {
        val hashtagListResult: PublishSubject<Result<HashtagResponse>>
        val accountValidationStatusResult: PublishSubject<Result<ValidationResponse>>

        fun getHashtagList()
        fun getAccountValidationStatus()

        /**
         * Shared error path: each fetch passes its own subject here, so a failure lands on the
         * stream whose request failed.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    interface Remote {
        fun getHashtagList(): Single<HashtagResponse>
        fun getAccountValidationStatus(): Single<ValidationResponse>
    }
}
