/*
 * Implements Remote by passing both calls straight to UserService and returning its Single
 * unchanged. Because the services come from Retrofit, each Single is cold, so no request is sent
 * until the Repository subscribes, and subscribing twice would send it twice.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model

import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.userstars.UserStarsResponse
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.data.request.UserService
import io.reactivex.Single

class ProductInfoOrderDetailRemoteData(
    private val orderService: OrderService,
    private val generalService: GeneralService,
    private val userService: UserService,
    private val userProfileService: ProfileService
): ProductInfoOrderDetailDataContract.Remote{
    override fun getUserStars(userId: String): Single<UserStarsResponse> {
        return userService.getUserStars(userId)
    }

    /**
     * The follow request takes a numeric id, while getUserStars takes a String.
     */
    override fun followUser(userId: Int): Single<FollowUserResponse>{
        return userService.followUser(userId)
    }
}
