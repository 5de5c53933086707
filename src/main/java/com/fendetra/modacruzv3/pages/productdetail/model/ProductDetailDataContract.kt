/*
 * Defines the three layers behind the product detail screen. Remote wraps one-shot network calls
 * as Single, Local exposes stored settings, report reasons and colors as Flowable streams, and
 * Repository is what callers use. Repository request methods return nothing, and each request's
 * outcome arrives as a Result on the matching PublishSubject property. Because a PublishSubject
 * delivers only items emitted after subscription, a caller must subscribe to the relevant subject
 * before calling the request method, or it misses that result.
 */
package com.fendetra.modacruzv3.pages.productdetail.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.favproduct.FavProductResponse
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.ProductReportReason
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.offer.CreateOfferResponse
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductSameResponse
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.model.productscomments.ProductCommentsResponse
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userpoint.UserPointResponse
import com.fendetra.modacruzv3.data.model.userstars.UserStarsResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.model.ProductReportRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferToFaversRequest
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface ProductDetailDataContract {
    /**
     * Each call returns a Single, so one subscription yields exactly one response or one error.
     */
    interface Remote {
        /**
         * The map is forwarded as given, so its keys and values alone decide which products are
         * requested.
         */
        fun getOtherProducts(parameters: HashMap<String, Any>): Single<ProductsResponse>

        fun sendReportProduct(request: ProductReportRequest): Single<BaseBooleanResponse>

        fun favouriteProduct(productId: Int): Single<FavProductResponse>

        fun getProductDetail(productId: Int): Single<ProductDetailResponse>

        fun getProductUserStars(userId: Int): Single<UserStarsResponse>

        /**
         * Takes a Long where the other product calls take an Int, so a caller holding an Int id
         * must widen it first.
         */
        fun getSimilarProduct(productId: Long): Single<ProductsResponse>

        fun copyProductToUser(productId: Int): Single<ProductSameResponse>

        fun createOffer(request: CreateOfferRequest): Single<CreateOfferResponse>

        fun createOfferToFavers(request: CreateOfferToFaversRequest): Single<BooleanOfferResponse>

        fun getAccountValidationStatus(): Single<ValidationResponse>

        fun getProductChatroomDetail(productId: Int, chatRoomId: String?): Single<ProductChatroomDetailResponse>

        fun getBulkOrderDiscounts(accountId: Int?): Single<BulkOrderDiscountsResponse>
    }

    /**
     * Reads stored data as Flowable streams, in contrast to the single-response calls of Remote.
     */
    interface Local {
        fun getFastSaleListingLink(): Flowable<String>

        fun getPromotedListingLink(): Flowable<String>

        fun getReportReasons(): Flowable<List<ProductReportReason>>

        fun getGeneralSettings(): Flowable<GeneralSetting>

        fun getColors(): Flowable<List<Color>>
    }

    /**
     * Request methods here return Unit, so a caller observes each outcome on the subject declared
     * for it further down.
     */
    interface Repository {

        /**
         * Generic over T, so one error routine can take the subject of any failed request,
         * whatever payload type that subject carries.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)

        /**
         * The pairing of each method with its subject, such as this one with otherProductsResult,
         * follows from the names and is not enforced by the types.
         */
        fun getOtherProducts(parameters: HashMap<String, Any>)

        /**
         * In this contract only Local declares a source for the promoted and fast sale listing
         * links, as Remote has no matching call.
         */
        fun fetchPromotedListingLink()

        fun fetchFastSaleListingLink()

        fun sendReportProduct(request: ProductReportRequest)

        fun favouriteProduct(productId :Int)

        fun getProductDetail(productId: Int)

        fun getSimilarProduct(productId: Long)

        fun copyProductToUser(productId: Int)

        fun createOffer(request: CreateOfferRequest)

        fun createOfferToFavers(request: CreateOfferToFaversRequest)

        fun getReportReasons()

        fun getColors()

        fun getAccountValidationStatus()

        fun getProductChatroomDetail(productId: Int, chatRoomId: String?)

        fun getGeneralSettings()

        fun getBulkOrderDiscounts(accountId: Int?)

        /**
         * Each subject carries a Result wrapper, so success and failure travel on one stream, and
         * since nothing is replayed, a late subscriber sees only later emissions.
         */
        val promotedListingLink: PublishSubject<Result<String>>

        val fastSaleListingLink: PublishSubject<Result<String>>

        val productDetailResult: PublishSubject<Result<ProductDetailResponse>>

        val similarProductsResult: PublishSubject<Result<ProductsResponse>>

        val copyProductToUserResult: PublishSubject<Result<ProductSameResponse>>

        val reportProductResult: PublishSubject<Result<BaseBooleanResponse>>

        val otherProductsResult: PublishSubject<Result<ProductsResponse>>

        val favouriteProductResponseResult: PublishSubject<Result<FavProductResponse>>

        val createOfferResult: PublishSubject<Result<CreateOfferResponse>>

        val createOfferToFaversResult: PublishSubject<Result<BooleanOfferResponse>>

        val reportReasonListResult: PublishSubject<Result<List<ProductReportReason>>>

        val generalSettingsFetchResult: PublishSubject<Result<GeneralSetting>>

        val accountValidationStatusResult: PublishSubject<Result<ValidationResponse>>

        val productCommentsResult: PublishSubject<Result<ProductCommentsResponse>>

        val userPointResult: PublishSubject<Result<UserPointResponse>>

        val productUserStarResult: PublishSubject<Result<UserStarsResponse>>

        val productLikersResult: PublishSubject<Result<ProductFaversResponse>>

        val productChatroomDetailResult: PublishSubject<Result<ProductChatroomDetailResponse>>

        val bulkOrderDiscountsResult: PublishSubject<Result<BulkOrderDiscountsResponse>>

        val colorListResult: PublishSubject<Result<List<Color>>>
    }

}
