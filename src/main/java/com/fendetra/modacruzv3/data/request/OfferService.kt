/*
 * Declares the Retrofit endpoints for price offers on products: creating one, sending one to a
 * product's favers, listing them, counting the ones left, and accepting or rejecting. Each returns
 * an RxJava Single with one parsed response or an error, and every path lives under api/offer.
 * Writes send request objects as bodies, while reads pass plain query parameters. Several calls
 * share BooleanOfferResponse, so callers tell results apart by the method they invoked, not by
 * type.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.offer.CreateOfferResponse
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.model.offer.RemainingOfferCountResponse
import com.fendetra.modacruzv3.data.request.model.offer.AcceptOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferToFaversRequest
import com.fendetra.modacruzv3.data.request.model.offer.RejectOfferRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OfferService {


    @POST("api/offer/CreateOffer")
    fun createOffer(@Body createOfferRequest: CreateOfferRequest): Single<CreateOfferResponse>

    @POST("api/offer/CreateOfferToFavers")
    fun createOfferToFavers(@Body createOfferToFaversRequest: CreateOfferToFaversRequest):
            Single<BooleanOfferResponse>


    @GET("api/offer/GetOfferList")
    fun getOfferList(@Query("ScreenType") screenType: Int): Single<BooleanOfferResponse>



    @GET("api/offer/GetProductChatroomDetail")
    fun getProductChatroomDetail(@Query("ProductId") productId: Int, @Query("ChatRoomId") chatRoomId: String? = null):
            Single<ProductChatroomDetailResponse>




    @GET("api/offer/GetRemainingOfferCount")
    fun getRemainingOfferCount():Single<RemainingOfferCountResponse>


    @POST("api/offer/AcceptOffer")
    fun acceptOffer(@Body request: AcceptOfferRequest):Single<BooleanOfferResponse>
    @POST("api/offer/RejectOffer")
    fun rejectOffer(@Body request: RejectOfferRequest):Single<BooleanOfferResponse>
}
