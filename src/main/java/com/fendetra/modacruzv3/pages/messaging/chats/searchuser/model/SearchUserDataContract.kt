/*
 * Defines the user search data layer: a remote source that returns suggestion responses as a
 * Single, a local source with no members, and a repository that publishes results through a
 * subject.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface SearchUserDataContract {
    interface Remote {
        fun searchResult(
                request: String
        ): Single<SuggestedKeywordResultResponse>
    }

    interface Local
    interface Repository {
        fun getKeySuggestion(queryTxt: String)
        val searchResults: PublishSubject<Result<SuggestedKeywordResultResponse>>

        /**
         * Generic, so it can fail a subject of any Result type.
         */
        fun <T : Any> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

}
