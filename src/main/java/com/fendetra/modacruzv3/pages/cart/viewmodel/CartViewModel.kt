/*
 * Gives the cart screen its basket, coupon, product, favourite and checkout operations by passing
 * each request to a CartContract.Repository. The request methods return nothing, so callers read
 * outcomes only from the LiveData properties. Each of those is converted from a repository stream
 * with the shared CompositeDisposable. Clearing the ViewModel clears that disposable and then
 * destroys the cart component through ComponentManager.
 */
package com.fendetra.modacruzv3.pages.cart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.model.BasketNewResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.basket.BasketItemPromotionCodeResponse
import com.fendetra.modacruzv3.data.model.basket.BasketResponse
import com.fendetra.modacruzv3.data.model.checkout.CheckoutResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import com.fendetra.modacruzv3.pages.cart.model.CartContract

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

/**
 * The repository and disposable come from CartViewModelFactory, which hands each instance it
 * creates the same two objects.
 */
class CartViewModel(
    val repository: CartContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Built on first read only, so the conversion runs once per ViewModel and later reads return
     * the same LiveData instance.
     */
    val userBasketResult: LiveData<Result<BasketResponse>> by lazy {
        repository.getUserBasketResult().toLiveData(compositeDisposable)
    }

    /**
     * Returns Unit, so whatever this triggers can reach the UI only through a repository stream
     * such as the one behind userBasketResult.
     */
    fun getUserBasket() {
        repository.getUserBasket()
    }


    val productListResult: LiveData<Result<ProductsResponse>> by lazy {
        repository.getProductListResult().toLiveData(compositeDisposable)
    }

    val userCouponResult: LiveData<Result<BasketItemPromotionCodeResponse>> by lazy {
        repository.getUserCouponResult().toLiveData(compositeDisposable)
    }


    fun getCoupons(itemId: String) {
        repository.getCoupons(itemId)
    }



    val applyCouponResult: LiveData<Result<BasketResponse>> by lazy {
        repository.getApplyCouponResult().toLiveData(compositeDisposable)
    }

    fun getCheckOutLink() {
        // This calls the repository, not the checkOutLink getter below, whose JVM name is
        // getCheckOutLinkResult.
        repository.fetchCheckOutLink()
    }

    fun getOriginalityCheckOutLink() {
        repository.fetchOriginalityCheckOutLink()
    }

    fun checkOut(checkoutNumber: String) {
        repository.checkoutProcess(checkoutNumber)
    }

    /**
     * The map goes to the repository unchanged and its keys are not checked here; removeCoupons
     * takes the same shape.
     */
    fun applyCoupons(applyPromotionCodeRequest: HashMap<String, String>) {
        repository.applyCoupons(applyPromotionCodeRequest)
    }

    val removeCouponResult: LiveData<Result<BasketResponse>> by lazy {
        repository.getRemoveCouponResult().toLiveData(compositeDisposable)
    }

    val checkOutProductResult: LiveData<Result<CheckoutResponse>> by lazy {
        repository.getCheckOutProductResult().toLiveData(compositeDisposable)
    }

    // Getter renamed so it does not clash with getCheckOutLink()
    @get:JvmName("getCheckOutLinkResult")
    val checkOutLink: LiveData<Result<String>> by lazy {
        // The stream comes from repository.getCheckOutLink(), which is a separate call from the
        // repository.fetchCheckOutLink() used by getCheckOutLink() in this class.
        repository.getCheckOutLink().toLiveData(compositeDisposable)
    }

    // Getter renamed so it does not clash with getOriginalityCheckOutLink()
    @get:JvmName("getOriginalityCheckOutLinkResult")
    val originalityCheckOutLink: LiveData<Result<String>> by lazy {
        repository.getOriginalityCheckOutLink().toLiveData(compositeDisposable)
    }

    /**
     * Both basket mutations report a BasketNewResponse, while coupon changes report a
     * BasketResponse.
     */
    val deleteProductFromBasket: LiveData<Result<BasketNewResponse>> by lazy {
        repository.getDeleteProductFromBasketResult().toLiveData(compositeDisposable)
    }

    val addProductToBasketResult: LiveData<Result<BasketNewResponse>> by lazy {
        repository.getAddProductToBasketResult().toLiveData(compositeDisposable)
    }

    fun removeCoupons(removePromotionCodeRequest: HashMap<String, String>) {
        repository.removeCoupons(removePromotionCodeRequest)
    }

    fun deleteProductFromUserBasket(request: BasketRequest) {
        repository.deleteProduct(request)
    }

    fun addProductToBasket(request: BasketRequest) {
        repository.addProductToUserBasket(request)
    }

    /**
     * Values are typed Any, unlike the String-only maps used for coupons.
     */
    fun getFavouriteProducts(request: HashMap<String, Any>) {
        repository.getFavouriteProducts(request)

    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes everything added so far but leaves the container usable. A later
        // ViewModel from the same factory therefore gets this cleared container back and can still
        // add to it.
        compositeDisposable.clear()
        // Called after clear(), so subscriptions are disposed before the cart component is
        // destroyed.
        ComponentManager.destroyCartComponent()
    }

}
