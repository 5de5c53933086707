/*
 * Forwards the feed request straight to the user service and returns its Single unchanged, leaving
 * threading and error handling to the caller.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.model

import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import com.fendetra.modacruzv3.data.request.UserService

import io.reactivex.Single

class CommentsRemoteData(private val service: UserService) : CommentsDataContract.Remote {

    override fun getUserFeeds(type: Int): Single<NewUserFeedsResponse> {
        return service.getUserFeeds(type)
    }
}
