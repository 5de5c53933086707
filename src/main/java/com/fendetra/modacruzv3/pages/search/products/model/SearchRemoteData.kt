/*
 * Network side of the search contract, forwarding queries to the Retrofit SearchService.
 */
package com.fendetra.modacruzv3.pages.search.products.model

import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.request.SearchService

import io.reactivex.Single

class SearchRemoteData(private val searchService: SearchService) : SearchContract.Remote{
    override fun searchResult(request: String): Single<SuggestedKeywordResultResponse> {
        // The !! throws NullPointerException when no gender mode is stored, failing before any
        // request is made.
        return searchService.searchKeywordSuggest(request, PrefUtil.getApplicationGenderMode()!!)
    }

    override fun getLatestSearchResults(): Single<SuggestedKeywordResultResponse> {
        // Asks for initial suggestions with an empty query string.
        return searchService.searchKeywordSuggestForInitial("", 1)
    }

}
