/*
 * Adapts UserService to Remote. It passes type unchanged to getUserFeeds and returns that Single
 * with no threading or error handling added.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.model

import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import com.fendetra.modacruzv3.data.request.UserService

import io.reactivex.Single

class ActivityRemoteData(private val service: UserService): ActivityDataContract.Remote {
    override fun getUserNews(type: Int): Single<NewUserFeedsResponse> {
        return service.getUserFeeds(type)
    }
}
