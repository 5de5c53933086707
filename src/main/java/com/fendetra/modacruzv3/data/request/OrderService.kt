/*
 * Declares the Retrofit endpoints for orders: placing one, changing its cargo details, reading its
 * detail, reading wallet transactions and rating it. Each returns an RxJava Single with one parsed
 * response or an error. Only buyOrder sends a typed body. The rest are form-encoded, with @Field
 * for a single value and @FieldMap for several.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.orderdetail.OrderDetailResponse
import com.fendetra.modacruzv3.data.model.settingsorders.OrderResponseSetting
import com.fendetra.modacruzv3.data.model.walletmoneytransaction.WalletMoneyTransactionResponse
import com.fendetra.modacruzv3.data.request.model.OrderRequest

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OrderService {


    @POST("NewService/order")
    fun buyOrder(@Body orderRequest: OrderRequest):Single<OrderResponseSetting>

    @FormUrlEncoded
    @POST("NewService/ChangeCargoInfo")
    fun getChangeCargoInfo(@FieldMap cargoInfoMap:HashMap<String,String>):Single<BaseBooleanResponse>

    @FormUrlEncoded
    @POST("NewService/OrderDetail")
    fun getOrderDetail(@Field("Id") orderDetailid: Int): Single<OrderDetailResponse>

    @FormUrlEncoded
    @POST("NewService/order")
    fun getWallet(@Field("PageId") walletPageId:String): Single<WalletMoneyTransactionResponse>

    /**
     * Map values are typed Any and go out in their string form, one form field per entry.
     */
    @FormUrlEncoded
    @POST("NewService/RateOrder")
    fun rateOrder(@FieldMap rateMap:HashMap<String,Any>): Single<BaseBooleanResponse>

}
