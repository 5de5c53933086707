/*
 * Declares two Retrofit calls: one fetches an app access id, the other posts a pairing request and
 * gets back a boolean result. Each returns a Single that emits one response.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.tosla.ToslaAppAccessIdResponse
import com.fendetra.modacruzv3.data.request.model.tosla.PairingToslaRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ToslaService {
    @GET("api/tosla/GetToslaAppAccessId")
    fun getToslaAppAccessId(): Single<ToslaAppAccessIdResponse>
    @POST("api/tosla/PairingTosla")
    fun pairingTosla(@Body request: PairingToslaRequest)
            : Single<BooleanOfferResponse>
}
