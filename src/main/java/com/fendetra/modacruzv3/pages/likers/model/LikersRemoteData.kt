/*
 * Forwards each call to a Retrofit service. Likers come from ProductService's favers call and
 * follows go through UserService, with no mapping or threading applied here.
 */
package com.fendetra.modacruzv3.pages.likers.model

import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversResponse
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.data.request.UserService
import io.reactivex.Single

class LikersRemoteData(
    private val userService: UserService,
    private val productService: ProductService
) : LikersDataContract.Remote {
    override fun getLikers(productId: Int): Single<ProductFaversResponse> =
        productService.getProductFavers(productId)

    override fun followUser(userId: Int): Single<FollowUserResponse> =
        userService.followUser(userId)
}
