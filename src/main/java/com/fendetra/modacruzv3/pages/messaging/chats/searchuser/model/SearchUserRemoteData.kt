/*
 * Fetches keyword suggestions for a search text from SearchService and sends the stored
 * application gender mode with each request.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model

import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.request.SearchService
import io.reactivex.Single

class SearchUserRemoteData(
        private val searchService: SearchService
) : SearchUserDataContract.Remote {

    /**
     * The preference is read at call time, so a null value throws here before any Single is
     * returned.
     */
    override fun searchResult(request: String): Single<SuggestedKeywordResultResponse> =
            searchService.searchKeywordSuggest(
                    request,
                    PrefUtil.getApplicationGenderMode()!!)

}
