/*
 * Implements the cart's network layer by forwarding each call to a Retrofit service and returning
 * its Single unsubscribed, so no request starts until the repository subscribes. Coupon, basket
 * and favourite-product calls use the injected services, while adding, deleting and checkout go
 * through ServiceClient.buildService instead.
 */
package com.fendetra.modacruzv3.pages.cart.model

import com.fendetra.modacruzv3.core.model.BasketNewResponse
import com.fendetra.modacruzv3.core.networking.ServiceClient
import com.fendetra.modacruzv3.data.model.basket.BasketItemPromotionCodeResponse
import com.fendetra.modacruzv3.data.model.basket.BasketResponse
import com.fendetra.modacruzv3.data.model.checkout.CheckoutResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.request.BasketService
import com.fendetra.modacruzv3.data.request.CheckoutService
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import io.reactivex.Single
import java.util.HashMap

class CartRemoteData(
    private val service: BasketService,
    private val checkoutService: CheckoutService,
    private val productService: ProductService
) :
    CartContract.Remote {

    override fun getCoupons(itemId: String): Single<BasketItemPromotionCodeResponse> {
        return service.getPromotionCodesByBasketItem(itemId)
    }

    override fun applyCoupon(applyPromotionCodeRequest: HashMap<String,String>): Single<BasketResponse> {
        return service.applyPromotionCodeToBasketProduct(applyPromotionCodeRequest)
    }

    override fun getUserBasket(): Single<BasketResponse> {
        return service.getUserBasket()
    }

    override fun deleteProduct(request: BasketRequest): Single<BasketNewResponse> {
        // Builds a new BasketService from ServiceClient on every call instead of using the
        // injected one. This request therefore follows ServiceClient's client setup rather than
        // the Retrofit passed into CartModule.
        return ServiceClient.buildService(BasketService::class.java).removeProductFromUserBasket(request)
    }

    override fun addProductToUserBasket(request: BasketRequest): Single<BasketNewResponse> {
        return ServiceClient.buildService(BasketService::class.java).addProductToUserBasket(request)
    }

    override fun removeCoupons(removePromotionCodeRequest: HashMap<String,String>): Single<BasketResponse> {
        return service.removePromotionCodeToBasketProduct(removePromotionCodeRequest)
    }

    /**
     * The map goes to ProductService.getProducts unchanged.
     */
    override fun getFavouriteProducts(request: HashMap<String, Any>): Single<ProductsResponse> {
       return productService.getProducts(request)
    }

    override fun checkoutProcess(checkoutNumber : String): Single<CheckoutResponse> {
        // Checkout likewise goes through ServiceClient rather than the injected checkoutService
        // field.
        return ServiceClient.buildService(CheckoutService::class.java).checkout(checkoutNumber)
    }

}
