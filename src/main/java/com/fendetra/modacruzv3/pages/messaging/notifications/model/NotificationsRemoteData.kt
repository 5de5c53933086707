/*
 * Thin Remote implementation that forwards both requests to UserService, passing the feed type
 * through unchanged and returning its Single directly, with no threading or error handling here.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.model

import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import com.fendetra.modacruzv3.data.request.UserService
import io.reactivex.Single

class NotificationsRemoteData(private val service: UserService): NotificationsDataContract.Remote {
    override fun getUserFeeds(type: Int): Single<NewUserFeedsResponse> {
        return service.getNewUserFeeds(type)
    }

    override fun getUserNews(): Single<NewUserFeedsResponse> {
        return service.getUserNews()
    }

}
