/*
 * Retrofit declaration of basket operations, mixing older "NewService" paths with "api/checkout"
 * paths on the same base URL. Adding and removing items share the BasketRequest body and the
 * BasketNewResponse type. Promotion-code calls return the full BasketResponse, so callers receive
 * the updated basket after each change.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.core.model.BasketNewResponse
import com.fendetra.modacruzv3.data.model.basket.BasketItemPromotionCodeResponse
import com.fendetra.modacruzv3.data.model.basket.BasketResponse
import com.fendetra.modacruzv3.data.request.model.BasketRequest

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface BasketService {

    @POST("NewService/GetUserBasket")
    fun getUserBasket(): Single<BasketResponse>

    @HTTP(method = "DELETE", path = "api/checkout/RemoveFromCart", hasBody = true)
    fun removeProductFromUserBasket(@Body request: BasketRequest)
            : Single<BasketNewResponse>

    @POST("api/checkout/AddToCart")
    fun addProductToUserBasket(@Body request: BasketRequest)
            : Single<BasketNewResponse>

    /**
     * The item id goes in the query string, not the body, even though this is a POST.
     */
    @POST("NewService/GetPromotionCodesByBasketItem")
    fun getPromotionCodesByBasketItem(@Query("itemId") itemId: String): Single<BasketItemPromotionCodeResponse>

    /**
     * Form-encoded; each map entry becomes one field of the request body.
     */
    @FormUrlEncoded
    @POST("NewService/ApplyPromotionCodeToBasketProduct")
    fun applyPromotionCodeToBasketProduct(@FieldMap request: HashMap<String, String>) : Single<BasketResponse>

    @FormUrlEncoded
    @POST("NewService/RemovePromotionCodeToBasketProduct")
    fun removePromotionCodeToBasketProduct(@FieldMap request: HashMap<String, String>) : Single<BasketResponse>
}
