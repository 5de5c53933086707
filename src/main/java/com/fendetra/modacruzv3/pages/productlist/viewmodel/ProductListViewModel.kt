/*
 * Exposes a product-list screen's data to its UI by wrapping a ProductListContract.Repository and
 * a CompositeDisposable that are handed in from outside. Each result field turns one repository
 * stream into LiveData on first read. Each command method forwards its arguments unchanged to one
 * repository call and returns nothing. No state is kept here beyond the lazily built LiveData
 * fields; the repository and the disposable container come from whoever constructs the view model,
 * which is the factory in this package. Clearing the view model also tears down the product-list
 * component through ComponentManager.
 */
package com.fendetra.modacruzv3.pages.productlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.favproduct.FavProductResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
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
import com.fendetra.modacruzv3.pages.productlist.model.ProductListContract

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

class ProductListViewModel(private val repo: ProductListContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * Every field uses lazy, so toLiveData runs once, on first access, under lazy's default
     * synchronized mode, and later reads return that same LiveData; all fourteen fields pass the
     * one shared CompositeDisposable to toLiveData.
     */
    val productListResult: LiveData<Result<ProductsResponse>> by lazy { repo.getProductListResult().toLiveData(compositeDisposable) }
    val subCategoryResult: LiveData<Result<List<SubCategory>>> by lazy { repo.getSubCategoryResult().toLiveData(compositeDisposable) }
    val favouriteProductResponseResult: LiveData<Result<FavProductResponse>> by lazy { repo.getFavouriteProductResponseResult().toLiveData(compositeDisposable) }
    val priceArrayFetchResult: LiveData<Result<List<PriceArray>>> by lazy { repo.getPriceFetchResult().toLiveData(compositeDisposable) }
    val similarProductsResult: LiveData<Result<ProductsResponse>> by lazy { repo.getSimilarProductsResult().toLiveData(compositeDisposable) }
    val promoteCardResponseResult: LiveData<Result<PromoteCardResponse>> by lazy { repo.getPromoteCardResponseResult().toLiveData(compositeDisposable) }
    val listingDiscoveryUserResult: LiveData<Result<DiscoverWardobeResponse>> by lazy { repo.getListingDiscoveryUserResult().toLiveData(compositeDisposable) }
    val followUserResult: LiveData<Result<FollowUserResponse>> by lazy { repo.getFollowUserResult().toLiveData(compositeDisposable) }
    val myFilterResult: LiveData<Result<SpecialForMeFilterResponse>> by lazy { repo.getMyFilterResult().toLiveData(compositeDisposable) }
    val saveResult: LiveData<Result<SaveUserSizeBrandsResponse>> by lazy { repo.getSaveResult().toLiveData(compositeDisposable) }
    val accountValidationStatusResult: LiveData<Result<ValidationResponse>> by lazy { repo.getAccountValidationStatusResult().toLiveData(compositeDisposable) }
    val productChatroomDetailResponseResult: LiveData<Result<ProductChatroomDetailResponse>> by lazy { repo.getProductChatroomDetailResult().toLiveData(compositeDisposable) }
    val acceptOfferResult: LiveData<Result<BooleanOfferResponse>> by lazy { repo.getAcceptOfferResult().toLiveData(compositeDisposable) }
    val createOfferResult: LiveData<Result<CreateOfferResponse>> by lazy { repo.getCreateOfferResult().toLiveData(compositeDisposable) }


    /**
     * From here down, each method is a one-line pass-through with no validation or conversion, so
     * empty strings, zero ids or empty lists reach the repository exactly as given.
     */
    fun followUser(userId: Int) {
        repo.followUser(userId)
    }

    fun getListingDiscoveryUser(offset: String) {
        repo.getListingDiscoveryUser(offset)
    }

    fun getSimilarProducts(productId: Long) {
        repo.getSimilarProduct(productId)
    }

    fun getPrice() {
        repo.getPriceArray()
    }

    /**
     * Both lists are forwarded unchecked and in this order, so nothing here requires them to be
     * non-empty or of equal length.
     */
    fun saveUserSizeAndBrands(segments: List<String>, sizeIds: List<String>) {
        repo.saveSpecialForMeInfo(segments, sizeIds)
    }

    fun getMyFilterSizes()
    {
        repo.getMyFilter()
    }

    fun getSubcategories() {
        repo.getSubcategories()
    }

    fun favouriteProduct(productId: Int) {
        repo.favouriteProduct(productId)
    }

    /**
     * The mutable HashMap is passed by reference, so later changes the caller makes to it are
     * visible to anything in the repository that still holds it.
     */
    fun getProductsByTypeAndPage(request: HashMap<String, Any>) {
        repo.getProductsByTypeAndPage(request)
    }

    fun getPromoteCard(userId: String) {
        repo.getPromoteCard(userId)
    }

    fun getAccountValidationStatus() {
        repo.getAccountValidationStatus()
    }

    /**
     * chatRoomId defaults to null, so a caller with only a product id can omit it, and the
     * repository then receives null.
     */
    fun getProductChatroomDetail(productId: Int, chatRoomId: String?=null) {
        repo.getProductChatroomDetail(productId, chatRoomId)
    }

    fun acceptOffer(request: AcceptOfferRequest) {
        repo.acceptOffer(request)
    }

    fun createOffer(request: CreateOfferRequest) {
        repo.createOffer(request)
    }

    /**
     * Called when the owning ViewModelStore clears this view model; after the base cleanup,
     * destroyProductListComponent is called, tying that component's lifetime to this view model's.
     */
    override fun onCleared() {
        super.onCleared()
        ComponentManager.destroyProductListComponent()
    }

    fun refreshProductListByType(productsRequest: ProductsRequest) {}

}
