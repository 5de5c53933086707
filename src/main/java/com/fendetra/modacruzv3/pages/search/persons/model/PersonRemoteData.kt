/*
 * Remote source that forwards each call to one of three Retrofit services and returns that
 * service's Single unchanged. The two search calls add the gender mode, which is read from
 * PrefUtil at call time.
 */
package com.fendetra.modacruzv3.pages.search.persons.model

import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.data.request.SearchService
import com.fendetra.modacruzv3.data.request.UserService
import io.reactivex.Single

class PersonRemoteData(private val discoverService: DiscoverService,private val userService: UserService,private val searchService: SearchService) : PersonDataContract.Remote {


    override fun searchResult(request: String): Single<SuggestedKeywordResultResponse> {
        // When getApplicationGenderMode returns null, !! throws NullPointerException here, before
        // any Single exists, so the error does not arrive through Rx.
        val applicationMode = PrefUtil.getApplicationGenderMode()!!
        return searchService
            .searchKeywordSuggest(request, applicationMode)
    }

    /**
     * Sends the same request as searchResult.
     */
    override fun getLatestSearchResult(text: String): Single<SuggestedKeywordResultResponse> {
        val applicationMode = PrefUtil.getApplicationGenderMode()!!
        return searchService
            .searchKeywordSuggest(text, applicationMode)
    }

    override fun followUser(userId: Int): Single<FollowUserResponse> {
        return userService.followUser(userId)
    }

    override fun getDiscoveryUsers(offset: String, pageSize: String): Single<DiscoverWardobeResponse> {
        // The paging values pass through as strings, along with a fixed third argument.
        return discoverService.getDiscoveryUsers(offset,pageSize,"1")
    }
}
