/*
 * Remote source that delegates each call straight to its Retrofit service and hands back the
 * unsubscribed Single, so no request is made until the repository subscribes.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model

import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.data.request.UserService

import io.reactivex.Single

class DiscoverWardrobeRemoteData(
    private val discoverService: DiscoverService,
    private val userService: UserService
) : DiscoverWardrobeDataContract.Remote {

    override fun followUser(userId: Int): Single<FollowUserResponse> {
        return userService.followUser(userId)
    }
    override fun getDiscoveryUsers(offset: String, pageSize: String): Single<DiscoverWardobeResponse> {
        // The third argument is a fixed value, and offset and pageSize pass through unchanged as
        // strings.
        return discoverService.getDiscoveryUsers(offset, pageSize, "2")
    }
}
