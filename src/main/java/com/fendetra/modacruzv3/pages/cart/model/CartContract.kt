/*
 * Declares the cart feature's three data layers. Local reads the checkout links from the database
 * as Flowable streams, and Remote wraps each network call as a one-shot Single. Repository sits
 * above both: its trigger methods return nothing, so results reach callers only through the
 * matching PublishSubject getter. A PublishSubject does not replay past items, so a caller must
 * subscribe to a getter before calling its trigger method or it misses the result.
 */
package com.fendetra.modacruzv3.pages.cart.model

import com.fendetra.modacruzv3.core.model.BasketNewResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.basket.BasketItemPromotionCodeResponse
import com.fendetra.modacruzv3.data.model.basket.BasketResponse
import com.fendetra.modacruzv3.data.model.checkout.CheckoutResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.HashMap

interface CartContract {
    interface Local {
        fun getCheckOutLink(): Flowable<String>
        fun getOriginalityCheckOutLink(): Flowable<String>
    }

    interface Remote {
        fun getCoupons(itemId: String): Single<BasketItemPromotionCodeResponse>
        fun applyCoupon(applyPromotionCodeRequest: HashMap<String, String>): Single<BasketResponse>
        fun getUserBasket(): Single<BasketResponse>
        fun addProductToUserBasket(request: BasketRequest): Single<BasketNewResponse>
        fun deleteProduct(request: BasketRequest): Single<BasketNewResponse>
        fun removeCoupons(removePromotionCodeRequest: HashMap<String, String>): Single<BasketResponse>
        fun getFavouriteProducts(request: HashMap<String, Any>): Single<ProductsResponse>
        fun checkoutProcess(checkoutNumber : String): Single<CheckoutResponse>

    }

    interface Repository {
        /**
         * Each getter pairs with a trigger method below; for example, getUserBasketResult pairs
         * with getUserBasket and getApplyCouponResult with applyCoupons.
         */
        fun getUserCouponResult(): PublishSubject<Result<BasketItemPromotionCodeResponse>>
        fun getApplyCouponResult(): PublishSubject<Result<BasketResponse>>
        fun getRemoveCouponResult(): PublishSubject<Result<BasketResponse>>
        fun getUserBasketResult(): PublishSubject<Result<BasketResponse>>
        fun getAddProductToBasketResult(): PublishSubject<Result<BasketNewResponse>>
        fun getCheckOutLink(): PublishSubject<Result<String>>
        fun getOriginalityCheckOutLink(): PublishSubject<Result<String>>
        fun getDeleteProductFromBasketResult(): PublishSubject<Result<BasketNewResponse>>
        fun getProductListResult(): PublishSubject<Result<ProductsResponse>>
        fun getCheckOutProductResult(): PublishSubject<Result<CheckoutResponse>>

        /**
         * Trigger methods start the work, and each outcome is emitted as a Result on the paired
         * subject rather than returned.
         */
        fun getUserBasket()
        fun addProductToUserBasket(request: BasketRequest)
        fun deleteProduct(request: BasketRequest)
        fun fetchOriginalityCheckOutLink()
        fun fetchCheckOutLink()
        fun applyCoupons(applyPromotionCodeRequest: HashMap<String,String>)
        fun removeCoupons(removePromotionCodeRequest: HashMap<String,String>)
        fun getCoupons(itemId: String)
        fun getFavouriteProducts(request: HashMap<String, Any>)
        fun checkoutProcess(checkoutNumber : String)

        /**
         * Generic over T so that one error path can serve every result subject. It takes the
         * subject to report on and the Throwable.
         */
        fun <T> handleError(
            result: PublishSubject<Result<T>>,
            error: Throwable
        )
    }
}
