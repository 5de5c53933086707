/*
 * Retrofit declaration of the order-approval, checkout-completion and order-lookup calls, each
 * wrapped in an RxJava Single.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.checkout.CheckoutResponse
import com.fendetra.modacruzv3.data.model.order.OrderResponse

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CheckoutService {

    @FormUrlEncoded
    @POST("NewService/ApproveOrder")
    fun approveOrder(@FieldMap approveMap: HashMap<String, String>): Single<BaseBooleanResponse>

    @GET("api/checkout/GetCheckoutCompleteV1")
    fun checkout(@Query("CheckoutNumber") checkoutNumber: String): Single<CheckoutResponse>

    /**
     * POST whose only parameter is a query-string PageId, so the request body is empty.
     */
    @POST("NewService/OrderResponseSetting")
    fun getOrder(@Query("PageId") pageId: String): Single<OrderResponse>

}
