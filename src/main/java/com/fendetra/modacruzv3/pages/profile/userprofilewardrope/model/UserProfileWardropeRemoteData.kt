/*
 * Remote data source that forwards each call to one of two Retrofit services: ProfileService
 * handles profile, block and recommendation, and UserService handles user id, follow and bulk
 * discounts. It returns their Singles unchanged, apart from turning some ids into strings.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.UserIdResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.data.request.model.SuggestWardrobeToFollowersRequest
import io.reactivex.Single

class UserProfileWardropeRemoteData(private val profileWardropeService: ProfileService,
        private val userService: UserService
) : UserProfileWardropeContract.Remote {
    /**
     * Id 0 means no known id. For example, (0, "someName") fetches by username, while (42, null)
     * fetches by the string "42" and never reads username; a null username with id 0 is passed on
     * as is.
     */
    override fun getUserProfileWardrope(userId: Int, username: String?): Single<UserProfileResponse> = when (userId) {
        0 -> profileWardropeService.getUserProfileByUserName(username)
        else -> profileWardropeService.getUserProfileByUserId(userId.toString())
    }

    override fun getUserId(username: String): Single<UserIdResponse> =
            userService.getUserIdByUsername(username)

    override fun followUser(userId: Int): Single<FollowUserResponse> =
            userService.followUser(userId)

    /**
     * ProfileService takes the id as a string, whereas followUser passes it to UserService as an
     * Int.
     */
    override fun blockUser(userId: Int): Single<BaseBooleanResponse> =
            profileWardropeService.blockedUser(userId.toString())

    override fun recommendWardrobe(request: SuggestWardrobeToFollowersRequest): Single<BaseBooleanResponse> =
            profileWardropeService.recommendWardrobe(request)

    override fun getBulkOrderDiscounts(accountId: Int?): Single<BulkOrderDiscountsResponse> =
            userService.getBulkOrderDiscounts(accountId)
}
