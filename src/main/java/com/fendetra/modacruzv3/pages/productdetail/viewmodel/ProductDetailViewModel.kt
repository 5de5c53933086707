/*
 * Exposes product-detail operations to the screen by forwarding each request to one of three
 * repositories and publishing each repository's result stream as LiveData. Each operation is a
 * pair: a method that starts the request and returns what the repository returns, and a lazily
 * built property the screen observes for the outcome. All result properties are converted through
 * toLiveData with the single shared CompositeDisposable, which onCleared clears. Mutable fields
 * hold screen state such as the loaded detail, reference lists and page mode for as long as the
 * ViewModel lives.
 */
package com.fendetra.modacruzv3.pages.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.model.BasketNewResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.favproduct.FavProductResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.ProductReportReason
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.offer.CreateOfferResponse
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailData
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductSameResponse
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import com.fendetra.modacruzv3.data.request.model.ProductReportRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferToFaversRequest
import com.fendetra.modacruzv3.pages.cart.model.CartContract
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailDataContract

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

/**
 * Repositories and the CompositeDisposable come from the caller, yet this class clears that
 * disposable in onCleared, so its subscriptions end with the ViewModel.
 */
class ProductDetailViewModel(val repository: ProductDetailDataContract.Repository,
                             val likersRepository: LikersDataContract.Repository,
                             val cartRepo: CartContract.Repository,
                             private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * The fields from here to dotsCount are plain state that the screen reads and writes; no
     * method in this class reads or sets them.
     */
    var productId = 0
    var productColorName: String? = null
    var productDetailData: ProductDetailData? = null
    var reportReasonList: List<ProductReportReason>? = null
    var generalSetting: GeneralSetting? = null
    var colors: List<Color>? = null
    var productStatus = 0
    /**
     * Reading addBasketText before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addBasketText: String
    /**
     * Stays ADD_TO_BASKET until the screen changes it.
     */
    var pageMode = ProductDetailActivity.PageMode.ADD_TO_BASKET
    var dotsCount: Int = 0

    fun getProductDetail(productId: Int) = repository.getProductDetail(productId)
    /**
     * by lazy builds the LiveData on first read and returns that same instance afterwards, so
     * every observer shares one conversion of the repository stream rather than converting it
     * again.
     */
    val productDetailResponseResult by lazy { repository.productDetailResult.toLiveData(compositeDisposable) }

    /**
     * Takes a Long id, while the other product calls here take Int.
     */
    fun getSimilarProducts(productId: Long) = repository.getSimilarProduct(productId)
    val similarProductsResult by lazy { repository.similarProductsResult.toLiveData(compositeDisposable) }

    /**
     * The request map goes to the repository unchanged.
     */
    fun getOtherProducts(request: HashMap<String, Any>) = repository.getOtherProducts(request)
    val otherProductsResult by lazy { repository.otherProductsResult.toLiveData(compositeDisposable) }

    /**
     * Adding to and removing from the basket go through the cart repository rather than the
     * product-detail one.
     */
    val addToBasketResult by lazy { cartRepo.getAddProductToBasketResult().toLiveData(compositeDisposable) }
    fun addToBasket(request: BasketRequest) = cartRepo.addProductToUserBasket(request)

    val removeFromBasketResult by lazy { cartRepo.getDeleteProductFromBasketResult().toLiveData(compositeDisposable) }
    fun deleteFromBasket(request: BasketRequest) = cartRepo.deleteProduct(request)

    fun favouriteProduct(productId: Int) = repository.favouriteProduct(productId)
    val favouriteProductResponseResult by lazy { repository.favouriteProductResponseResult.toLiveData(compositeDisposable) }

    /**
     * Likers and following are served by the likers repository.
     */
    fun getProductFavers(productId: Int) = likersRepository.getLikers(productId)
    val productLikersResult by lazy { likersRepository.getLikerListResult().toLiveData(compositeDisposable) }

    fun getReportReasons() = repository.getReportReasons()
    val reportReasonListResult by lazy { repository.reportReasonListResult.toLiveData(compositeDisposable) }

    fun getGeneralSettings() = repository.getGeneralSettings()
    val generalSettingsFetchResult by lazy { repository.generalSettingsFetchResult.toLiveData(compositeDisposable) }

    fun getColors() = repository.getColors()
    val colorListResult by lazy { repository.colorListResult.toLiveData(compositeDisposable) }

    fun followUser(userId: Int) = likersRepository.followUser(userId)
    val followUserResult by lazy { likersRepository.getFollowUserResult().toLiveData(compositeDisposable) }

    fun sendReportProduct(request: ProductReportRequest) = repository.sendReportProduct(request)
    val reportProductResult by lazy { repository.reportProductResult.toLiveData(compositeDisposable) }

    /**
     * Without this rename, the JVM getter of promotedListingLink would be getPromotedListingLink()
     * and clash with the fetch method below, which has the same signature.
     */
    @get:JvmName("getPromotedListingLinkResult")
    val promotedListingLink by lazy { repository.promotedListingLink.toLiveData(compositeDisposable) }
    fun getPromotedListingLink() = repository.fetchPromotedListingLink()

    val copyProductToUserResult by lazy { repository.copyProductToUserResult.toLiveData(compositeDisposable) }
    fun copyProductToUser(productId: Int) = repository.copyProductToUser(productId)

    /**
     * Same rename as above, so this getter does not clash with getFastSaleListingLink().
     */
    @get:JvmName("getFastSaleListingLinkResult")
    val fastSaleListingLink by lazy { repository.fastSaleListingLink.toLiveData(compositeDisposable) }
    fun getFastSaleListingLink() = repository.fetchFastSaleListingLink()

    fun createOffer(request: CreateOfferRequest)= repository.createOffer(request)
    val createOfferResult by lazy { repository.createOfferResult.toLiveData(compositeDisposable) }

    fun createOfferToFavers(request: CreateOfferToFaversRequest)= repository.createOfferToFavers(request)
    val createOfferToFaversResult by lazy { repository.createOfferToFaversResult.toLiveData(compositeDisposable) }

    fun getAccountValidationStatus() = repository.getAccountValidationStatus()
    val accountValidationStatusResult by lazy { repository.accountValidationStatusResult.toLiveData(compositeDisposable) }

    /**
     * chatRoomId defaults to null, so callers can omit it and the repository then receives null.
     */
    fun getProductChatroomDetail(productId: Int, chatRoomId: String? = null) = repository.getProductChatroomDetail(productId, chatRoomId)
    val productChatroomDetailResponseResult by lazy { repository.productChatroomDetailResult.toLiveData(compositeDisposable) }

    /**
     * accountId may be null and is passed on as is.
     */
    fun getBulkOrderDiscounts(accountId: Int?) = repository.getBulkOrderDiscounts(accountId)
    val bulkOrderDiscountsResult by lazy { repository.bulkOrderDiscountsResult.toLiveData(compositeDisposable) }

    /**
     * Clears the subscriptions held in compositeDisposable, then releases the product detail
     * component through ComponentManager; clear, unlike dispose, leaves the container able to take
     * new subscriptions.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyProductDetailComponent()
    }

}
