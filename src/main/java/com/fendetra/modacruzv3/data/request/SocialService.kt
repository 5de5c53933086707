/*
 * Declares Retrofit endpoints for social posting: checking whether posting is limited, sending a
 * post, and paging listings for the social feed. Each call returns an RxJava Single that emits one
 * parsed response or an error once subscribed.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.social.GetHasPostLimitedResponse
import com.fendetra.modacruzv3.data.model.social.ProductListResponse
import com.fendetra.modacruzv3.data.request.model.social.SendPostRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SocialService {
    /**
     * Retrofit leaves LastPostDate out of the query string when lastPostDate is null, so a null
     * date sends only TotalPostCount.
     */
    @GET("api/social/GetHasPostLimited")
    fun getHasPostLimited (@Query ("TotalPostCount") totalPostCount: Int,
                           @Query ("LastPostDate") lastPostDate: String?)
            : Single <GetHasPostLimitedResponse>

    @POST("api/social/SendPost")
    fun sendPost (@Body request: SendPostRequest)
            : Single <BaseBooleanResponse>

    @GET("NewService/GetListingsForSocial")
    fun getProductList(@Query("ListingType")  type : Int,
                       @Query("Offset") offset : Int,
                       @Query("PageSize") pageSize : Int)
            : Single<ProductListResponse>

}
