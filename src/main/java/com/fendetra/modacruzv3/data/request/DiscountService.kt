/*
 * Retrofit declaration of two discount-related calls, one taking a serialized request body and one
 * taking form fields from a string map.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.creatediscount.CreateDiscountResponse
import com.fendetra.modacruzv3.data.model.totalincome.TotalIncomeResponse
import com.fendetra.modacruzv3.data.request.model.TotalIncomeRequest

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DiscountService {

    /**
     * JSON-style body built by the converter from TotalIncomeRequest, unlike the form-encoded call
     * below.
     */
    @POST("NewService/GetTotalIncome")
    fun getTotalIncome(@Body request: TotalIncomeRequest): Single<TotalIncomeResponse>

    @FormUrlEncoded
    @POST("NewService/CreateDiscount")
    fun createDiscount(@FieldMap discountMap: HashMap<String, String>): Single<CreateDiscountResponse>

}
