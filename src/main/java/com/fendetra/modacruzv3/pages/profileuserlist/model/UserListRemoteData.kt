/*
 * Network side of the user list model. Each method passes its arguments unchanged to UserService
 * and returns that Single, leaving subscription, threading and error handling to the caller.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.model

import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.data.request.UserService

import io.reactivex.Single

/**
 * This is class serves our purpose for Remote data which is NETWORK implementation.
 */
class UserListRemoteData(
    private val userService: UserService,
    private val discoverService: DiscoverService
) : UserListDataContract.Remote {

    /**
     * Followers and followings both call getUsersByPaging. Which list comes back depends only on
     * the forFollowing and forFollower values the caller passes, since nothing here sets them.
     */
    override fun getFollowers(
        forFollowing: String,
        forFollower: String,
        offset: String,
        pageSize: String,
        userId: String
    ): Single<DiscoverWardobeResponse> = userService.getUsersByPaging(forFollowing, forFollower, offset, pageSize, userId)

    override fun getFollowings(
        forFollowing: String,
        forFollower: String,
        offset: String,
        pageSize: String,
        userId: String
    ): Single<DiscoverWardobeResponse> = userService.getUsersByPaging(forFollowing, forFollower, offset, pageSize, userId)

    /**
     * The returned Single does nothing until it is subscribed, which UserListRepository.followUser
     * does.
     */
    override fun followUser(userId: Int): Single<FollowUserResponse> = userService.followUser(userId)

}
