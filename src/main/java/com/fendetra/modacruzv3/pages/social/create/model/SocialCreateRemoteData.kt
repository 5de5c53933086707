/*
 * Adapts SocialService to SocialCreateContract.Remote by forwarding each call unchanged, with no
 * threading, caching or error handling added.
 */
package com.fendetra.modacruzv3.pages.social.create.model

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.social.GetHasPostLimitedResponse
import com.fendetra.modacruzv3.data.request.SocialService
import com.fendetra.modacruzv3.data.request.model.social.SendPostRequest

import io.reactivex.Single

/**
 * Remote data
 */
class SocialCreateRemoteData(
    private val socialService: SocialService
) : SocialCreateContract.Remote {
    /**
     * Returned without subscribing, so the request is only consumed once SocialCreateRepository
     * subscribes, and a null lastPostDate is passed through as is.
     */
    override fun getHasPostLimited(totalPostCount: Int, lastPostDate: String?): Single<GetHasPostLimitedResponse> {
        return socialService.getHasPostLimited(totalPostCount, lastPostDate)
    }

    override fun sendPost(request: SendPostRequest): Single<BaseBooleanResponse> {
        return socialService.sendPost(request)
    }

}
