/*
 * Implements the Remote contract by forwarding each call to one of three injected services:
 * product calls go to productService, user calls to userService and offer calls to offerService.
 * No method adds scheduling, retries, mapping or error handling. So each returned Single behaves
 * exactly as the service's own does, and any failure reaches the subscriber unchanged.
 */
package com.fendetra.modacruzv3.pages.productdetail.model

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.favproduct.FavProductResponse
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.offer.CreateOfferResponse
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductSameResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userstars.UserStarsResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.OfferService
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.data.request.model.ProductReportRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferToFaversRequest
import io.reactivex.Single

class ProductDetailRemoteData(
        private val productService: ProductService,
        private val userService: UserService,
        private val offerService: OfferService) : ProductDetailDataContract.Remote {
    /**
     * The parameters map passes through untouched, so its keys must be the ones getProducts
     * understands.
     */
    override fun getOtherProducts(parameters: HashMap<String, Any>): Single<ProductsResponse> {
        return productService.getProducts(parameters)
    }

    override fun sendReportProduct(request: ProductReportRequest): Single<BaseBooleanResponse> {
        return productService.productReport(request)
    }

    override fun favouriteProduct(productId: Int): Single<FavProductResponse> {
        return productService.favProduct(productId)
    }

    override fun getProductDetail(productId: Int): Single<ProductDetailResponse> {
        return productService.getProductDetail(productId)
    }

    /**
     * The user service takes the id as text, so the Int is converted with toString: 42 becomes
     * "42" and -7 becomes "-7".
     */
    override fun getProductUserStars(userId: Int): Single<UserStarsResponse> {
        return userService.getUserStars(userId.toString())
    }

    /**
     * Forwards to getSimilarListings and keeps the Long id, so no narrowing happens on this path.
     */
    override fun getSimilarProduct(productId: Long): Single<ProductsResponse> {
        return productService.getSimilarListings(productId)
    }

    override fun copyProductToUser(productId: Int): Single<ProductSameResponse> {
        return productService.postCopyProductToUser(productId)
    }

    override fun createOffer(request: CreateOfferRequest): Single<CreateOfferResponse> {
        return offerService.createOffer(request)
    }

    override fun createOfferToFavers(request: CreateOfferToFaversRequest): Single<BooleanOfferResponse> {
        return offerService.createOfferToFavers(request)
    }

    override fun getAccountValidationStatus(): Single<ValidationResponse> {
        return userService.getAccountValidationStatus()
    }

    /**
     * A null chatRoomId is forwarded as null rather than replaced with a default, so the service
     * decides what a missing room means.
     */
    override fun getProductChatroomDetail(productId: Int, chatRoomId: String?): Single<ProductChatroomDetailResponse> {
        return offerService.getProductChatroomDetail(productId, chatRoomId)
    }

    /**
     * The nullable accountId passes through unchanged, and this class applies no default when it
     * is null.
     */
    override fun getBulkOrderDiscounts(accountId: Int?): Single<BulkOrderDiscountsResponse> {
        return userService.getBulkOrderDiscounts(accountId)
    }
}
