/*
 * Splits person search into local storage, remote calls and a repository that combines them. Local
 * and Remote return Rx streams. Repository instead exposes methods that return nothing, and their
 * outcomes arrive on PublishSubjects wrapped in Result.
 */
package com.fendetra.modacruzv3.pages.search.persons.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface PersonDataContract {

    /**
     * The write methods return nothing, so callers get no signal of completion or error; the read
     * methods return a Flowable or Single for the caller to subscribe to.
     */
    interface Local {
        fun getOldSearchData(): Flowable<List<SearchDbData>>
        fun updateSearchData(searchDbData: SearchDbData)
        fun addSearchData(data: SearchDbData)
        fun deleteSearchData(data: SearchDbData)
        fun getThrottle(): Single<Float>
        fun deneme(): Flowable<String>
    }

    interface Remote {
        fun searchResult(request: String): Single<SuggestedKeywordResultResponse>
        fun getLatestSearchResult(text: String): Single<SuggestedKeywordResultResponse>
        fun followUser(userId: Int):Single<FollowUserResponse>
        fun getDiscoveryUsers(offset:String,pageSize:String):Single<DiscoverWardobeResponse>
    }

    /**
     * PublishSubject replays nothing, so a consumer must subscribe to a result subject before
     * calling the matching method, or it misses that emission.
     */
    interface Repository {
        val oldSearchResults: PublishSubject<Result<List<SearchDbData>>>
        val searchResults: PublishSubject<Result<SuggestedKeywordResultResponse>>
        val searchThrottle: PublishSubject<Result<Float>>
        fun updateSearchData(searchDbData: SearchDbData)
        fun addOldSearchData(userId: Int, title: String, imageUrl: String, isFollowed: Int)
        fun deleteOldSearchData(data: SearchDbData)
        fun getKeySuggestion(queryTxt: String)
        fun getOldSearchResult()
        fun getLatestSearchResult(text: String)
        fun deneme()
        val latestSearchResult: PublishSubject<Result<SuggestedKeywordResultResponse>>
        val followUserResult: PublishSubject<Result<FollowUserResponse>>
        val discoveryUsersResult: PublishSubject<Result<DiscoverWardobeResponse>>
        val denemeResult: PublishSubject<Result<String>>
        fun followUser(userId: Int)
        fun getDiscoveryUsers(offset:String,pageSize:String)
        /**
         * Generic in T, so any of the result subjects above can be passed in together with the
         * error.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
