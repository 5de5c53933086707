/*
 * Declares the three layers of the product list data flow. Repository methods return nothing and
 * instead push each outcome, wrapped in Result, into a matching PublishSubject that callers reach
 * through a getter. Remote returns one-shot Singles from the network, and Local returns Flowables
 * from the database. A PublishSubject does not replay past items, so observers must subscribe to a
 * result getter before calling the request method whose outcome they want.
 */
package com.fendetra.modacruzv3.pages.productlist.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.favproduct.FavProductResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.offer.CreateOfferResponse
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.model.promote.PromoteCardResponse
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterResponse
import com.fendetra.modacruzv3.data.model.usersizebrands.SaveUserSizeBrandsResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.model.ProductsRequest
import com.fendetra.modacruzv3.data.request.model.offer.AcceptOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

class ProductListContract {

    /**
     * Calls return Unit, so callers learn of success or failure only through the subjects below.
     * getSubcategories and getPriceArray have no Remote counterpart, only Local ones.
     */
    interface Repository {
        fun getProductsByTypeAndPage(request: HashMap<String, Any>)
        fun getPromoteCard(userId: String)
        fun getMyFilter()
        fun saveSpecialForMeInfo(segments: List<String>, sizeIds: List<String>)
        fun getListingDiscoveryUser(offset: String)
        fun getSimilarProduct(id: Long)
        fun followUser(userId: Int)
        fun favouriteProduct(productId: Int)
        fun getSubcategories()
        fun getPriceArray()
        /**
         * Takes a typed ProductsRequest rather than the raw map used by getProductsByTypeAndPage.
         */
        fun refreshProductListByType(request: ProductsRequest)
        fun getAccountValidationStatus()
        /**
         * chatRoomId is nullable, so this request can be made without a chat room id.
         */
        fun getProductChatroomDetail(productId: Int, chatRoomId: String?)
        fun acceptOffer(request: AcceptOfferRequest)
        fun createOffer(request: CreateOfferRequest)


        /**
         * These getters hand out the subjects themselves, so any holder can also emit into them,
         * not just observe.
         */
        fun getSimilarProductsResult(): PublishSubject<Result<ProductsResponse>>
        fun getPromoteCardResponseResult(): PublishSubject<Result<PromoteCardResponse>>
        fun getFollowUserResult(): PublishSubject<Result<FollowUserResponse>>
        fun getProductListResult(): PublishSubject<Result<ProductsResponse>>
        fun getFavouriteProductResponseResult(): PublishSubject<Result<FavProductResponse>>
        fun getSubCategoryResult(): PublishSubject<Result<List<SubCategory>>>
        fun getPriceFetchResult(): PublishSubject<Result<List<PriceArray>>>
        fun getSaveResult(): PublishSubject<Result<SaveUserSizeBrandsResponse>>
        fun getListingDiscoveryUserResult(): PublishSubject<Result<DiscoverWardobeResponse>>
        fun getMyFilterResult(): PublishSubject<Result<SpecialForMeFilterResponse>>
        fun getAccountValidationStatusResult(): PublishSubject<Result<ValidationResponse>>
        fun getProductChatroomDetailResult(): PublishSubject<Result<ProductChatroomDetailResponse>>
        fun getAcceptOfferResult(): PublishSubject<Result<BooleanOfferResponse>>
        fun getCreateOfferResult(): PublishSubject<Result<CreateOfferResponse>>

        /**
         * Generic over the payload type, so one routine can report a failure into whichever result
         * stream the failed request belongs to.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    /**
     * Network-facing calls return Singles that emit one response or an error; there are no
     * subcategory or price calls here.
     */
    interface Remote {
        fun getProductsByTypeAndPage(request: HashMap<String, Any>): Single<ProductsResponse>
        fun getPromoteCard(userId: String): Single<PromoteCardResponse>
        fun getMyFilter(): Single<SpecialForMeFilterResponse>
        fun saveSpecialForMeInfo(segments: List<String>, sizeIds: List<String>): Single<SaveUserSizeBrandsResponse>
        fun getListingDiscoveryUser(offset: String): Single<DiscoverWardobeResponse>
        fun getSimilarProduct(id: Long): Single<ProductsResponse>
        fun followUser(userId: Int): Single<FollowUserResponse>
        fun favouriteProduct(productId: Int): Single<FavProductResponse>
        fun getAccountValidationStatus(): Single<ValidationResponse>
        fun getProductChatroomDetail(productId: Int, chatRoomId: String?): Single<ProductChatroomDetailResponse>
        fun acceptOffer(request: AcceptOfferRequest): Single<BooleanOfferResponse>
        fun createOffer(request: CreateOfferRequest): Single<CreateOfferResponse>
    }

    /**
     * Database reads; getCategories has no Repository counterpart, unlike the subcategory and
     * price reads.
     */
    interface Local{
        fun getCategories() : Flowable<List<Category>>
        fun getSubcategories() : Flowable<List<SubCategory>>
        fun getPriceArray() : Flowable<List<PriceArray>>
    }

}
