/*
 * Declares the three layers of product search: Remote fetches keyword suggestions over the
 * network, Local stores search history and reads a throttle value from the database, and
 * Repository joins both for the UI.
 */
package com.fendetra.modacruzv3.pages.search.products.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class SearchContract{

    interface Remote{
        fun searchResult(request: String) : Single<SuggestedKeywordResultResponse>
        fun getLatestSearchResults() : Single<SuggestedKeywordResultResponse>
    }

    interface Local{
        fun saveSearchData(data: SearchDbData)
        fun getOldSearchData(): Flowable<List<SearchDbData>>
        fun deleteSearchData(data: SearchDbData)
        fun clearAllData()
        fun getThrottle(): Single<Float>
    }

    /**
     * Fetch methods return nothing and deliver their outcome, wrapped in Result, through the
     * matching PublishSubject, so callers must subscribe before calling the trigger, because a
     * PublishSubject does not replay earlier items.
     */
    interface Repository {
        fun getSearchResults(): PublishSubject<Result<SuggestedKeywordResultResponse>>
        fun getLatestSearchResult() : PublishSubject<Result<SuggestedKeywordResultResponse>>
        fun getSearchThrottle() : PublishSubject<Result<Float>>
        fun getOldSearchResults() : PublishSubject<Result<List<SearchDbData>>>
        fun addOldSearchData(data: SearchDbData)
        fun deleteOldSearchData(data: SearchDbData)
        fun getKeySuggestion(queryTxt: String)
        fun getLatestSearchResults()
        fun clearAllSearchData()
        fun getOldSearchResult()
        fun fetchSearchThrottle()
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
