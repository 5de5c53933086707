/*
 * Implements Remote by handing each product list request straight to SocialService, so the paging
 * values pass through unchanged and the Single is not subscribed here.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.model

import com.fendetra.modacruzv3.data.model.social.ProductListResponse
import com.fendetra.modacruzv3.data.request.SocialService
import io.reactivex.Single

class SocialWardrobeRemoteData(

    private val socialService: SocialService
) : SocialWardrobeContract.Remote {

    override fun getProductList(type: Int, offset: Int, pageSize: Int): Single<ProductListResponse> {
        return socialService.getProductList(type, offset, pageSize)
    }
}
