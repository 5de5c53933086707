/*
 * Declares the Retrofit search endpoints: keyword and result suggestions for typed text, their
 * empty-query variants, and sizes for categories. Each returns an RxJava Single with one parsed
 * response or an error. Every argument travels as a query parameter, even on the POST calls.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedResultResponse
import com.fendetra.modacruzv3.data.model.sizes.SizesForCategoryResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchService {

    @POST("NewService/GetSizesForSearch")
    fun getSizesForSearch(@Query("categoryId") categoryIds: String): Single<SizesForCategoryResponse>

    @GET("NewService/SearchKeywordSuggest")
    fun searchKeywordSuggest(@Query("text") text: String, @Query("root") root: Int): Single<SuggestedKeywordResultResponse>

    /**
     * Uses the same path as searchKeywordSuggest but sends isEmpty instead of root.
     */
    @GET("NewService/SearchKeywordSuggest")
    fun searchKeywordSuggestForInitial(@Query("text") text: String, @Query("isEmpty") isEmpty: Int): Single<SuggestedKeywordResultResponse>

    @POST("NewService/SearchSuggest")
    fun searchSuggest(@Query("text") text: String): Single<SuggestedResultResponse>

    @POST("NewService/SearchSuggestEmpty")
    fun searchSuggestEmpty(): Single<SuggestedResultResponse>


}
