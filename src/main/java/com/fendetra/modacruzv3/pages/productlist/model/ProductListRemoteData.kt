/*
 * Adapts five Retrofit service interfaces to the Remote contract. Each call is forwarded to one
 * service method, and its Single is returned unchanged, with no caching, retry or mapping.
 * Products, promote cards and favourites go to ProductService, follow and validation calls go to
 * UserService, filters and size preferences go to AccountSettingsService, discovery goes to
 * DiscoverService, and offers and chat rooms go to OfferService. Nothing here subscribes, so the
 * repository decides threading and when each request runs.
 */
package com.fendetra.modacruzv3.pages.productlist.model

import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.favproduct.FavProductResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.offer.CreateOfferResponse
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.model.promote.PromoteCardResponse
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterResponse
import com.fendetra.modacruzv3.data.model.usersizebrands.SaveUserSizeBrandsResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.data.request.OfferService
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.data.request.model.offer.AcceptOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest

import io.reactivex.Single

import java.util.HashMap

class ProductListRemoteData(
    private val productService: ProductService,
    private val discoverService: DiscoverService,
    private val userService: UserService,
    private val accountSettingsService: AccountSettingsService,
    private val offerService: OfferService
) : ProductListContract.Remote {


    /**
     * The map is forwarded as given, so its keys must already match what
     * ProductService.getProducts expects.
     */
    override fun getProductsByTypeAndPage(request: HashMap<String, Any>): Single<ProductsResponse> =
        productService.getProducts(request)

    /**
     * The second argument is fixed at 0 for every caller; only userId varies.
     */
    override fun getPromoteCard(userId: String): Single<PromoteCardResponse> {
        return productService.getPromoteCard(userId, 0)
    }

    override fun getMyFilter(): Single<SpecialForMeFilterResponse> {
        return accountSettingsService.getMyFilters()
    }

    /**
     * The user id is passed straight through to UserService.followUser.
     */
    override fun followUser(userId: Int): Single<FollowUserResponse> {
        return userService.followUser(userId)
    }

    /**
     * The two lists are forwarded separately and unchanged, including when they are empty.
     */
    override fun saveSpecialForMeInfo(
        segments: List<String>,
        sizeIds: List<String>
    ): Single<SaveUserSizeBrandsResponse> {
        return accountSettingsService.saveUserSizesAndBrands(segments, sizeIds)
    }

    override fun getListingDiscoveryUser(offset: String): Single<DiscoverWardobeResponse> {
        return discoverService.getListingDiscoveryUser(offset)
    }

    /**
     * The Long id goes to getSimilarListings, which is the service's name for this call.
     */
    override fun getSimilarProduct(id: Long): Single<ProductsResponse> {
        return productService.getSimilarListings(id)
    }


    override fun favouriteProduct(productId: Int): Single<FavProductResponse> {
        return productService.favProduct(productId)
    }

    override fun getAccountValidationStatus(): Single<ValidationResponse> {
        return userService.getAccountValidationStatus()
    }

    /**
     * A null chatRoomId is forwarded as null and is not replaced with a default.
     */
    override fun getProductChatroomDetail(
        productId: Int,
        chatRoomId: String?
    ): Single<ProductChatroomDetailResponse> {
        return offerService.getProductChatroomDetail(productId, chatRoomId)
    }

    /**
     * Both offer calls pass the request object through untouched.
     */
    override fun acceptOffer(request: AcceptOfferRequest): Single<BooleanOfferResponse> {
        return offerService.acceptOffer(request)
    }

    override fun createOffer(request: CreateOfferRequest): Single<CreateOfferResponse> {
        return offerService.createOffer(request)
    }
}
