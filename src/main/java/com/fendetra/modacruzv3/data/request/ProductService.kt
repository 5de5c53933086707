/*
 * Declares the Retrofit endpoints for listings: adding, deleting, copying and reporting products,
 * liking them, and reading their detail, favers and similar items. It also loads the category,
 * brand, model, size and price data used when adding or filtering. Each returns an RxJava Single
 * with one parsed response or an error. Requests take three shapes: form fields for ids and maps,
 * query parameters for lookups, and bodies for maps or typed request objects. The two photo
 * uploads take a full URL instead of a path and send raw image bytes with fixed headers.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.brand.BrandResponse
import com.fendetra.modacruzv3.data.model.category.CategoryResponse
import com.fendetra.modacruzv3.data.model.commission.CommissionResponse
import com.fendetra.modacruzv3.data.model.discount.ActiveDiscountResponse
import com.fendetra.modacruzv3.data.model.extendedproduct.ExtendedProductResponse
import com.fendetra.modacruzv3.data.model.favproduct.FavProductResponse
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeResponse
import com.fendetra.modacruzv3.data.model.mysizes.SpecialBodySizesResponse
import com.fendetra.modacruzv3.data.model.onboarding.OnBoardingData
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductSameResponse
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversResponse
import com.fendetra.modacruzv3.data.model.productmodel.ModelResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.model.promote.PromoteCardResponse
import com.fendetra.modacruzv3.data.model.sizes.SizesResponse
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse
import com.fendetra.modacruzv3.data.model.submitproduct.SubmitProductResponse
import com.fendetra.modacruzv3.data.request.model.ProductReportRequest
import com.fendetra.modacruzv3.data.request.model.UpdatePriceRequest

import io.reactivex.Single

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface ProductService {

    /**
     * The map is the body and is written by the converter, so its values may be any type the
     * converter can write, unlike form fields, which are sent as strings.
     */
    @POST("NewService/AddOrderItemMediaAndMessage")
    fun addOrderItemMediaAndMessage(@Body requestHashMap: HashMap<String, Any>): Single<GenericResponse<Any>>

    @FormUrlEncoded
    @POST("NewService/AddProduct")
    fun addProduct(@FieldMap addProductMap: HashMap<String, String>): Single<SubmitProductResponse>

    @FormUrlEncoded
    @POST("NewService/DeleteProduct")
    fun deleteProduct(@Field("ProductId") productId: Int): Single<BaseResponse>

    @FormUrlEncoded
    @POST("NewService/FavProduct")
    fun favProduct(@Field("ProductId") productId: Int): Single<FavProductResponse>

    /**
     * A POST whose only argument rides in the query string, so no body is sent.
     */
    @POST("NewService/GetActiveDiscountByUserId")
    fun getActiveDiscountByUserId(@Query("UserId") userId: String): Single<ActiveDiscountResponse>

    @GET("NewService/GetBrandsForCategory")
    fun getBrands(@Query("categoryId") categoryId: Int): Single<BrandResponse>

    /**
     * Uses the same path as getBrands plus a subCategoryId parameter, while getBrands leaves that
     * parameter out.
     */
    @GET("NewService/GetBrandsForCategory")
    fun getBrandsWithSub(
        @Query("categoryId") categoryId: Int,
        @Query("subCategoryId") subCategoryId: Int
    ): Single<BrandResponse>

    /**
     * amount is an Int query value, so only whole amounts can be sent.
     */
    @GET("NewService/GetEarningRateModel")
    fun getCommissionData(@Query("amount") amount: Int): Single<GenericResponse<CommissionResponse>>

    /**
     * subCategoryId is nullable, and Retrofit omits a null query parameter, so ("3", null, 1)
     * sends GetFilterSizes?categoryId=3&root=1, the same request the two-argument overload below
     * makes.
     */
    @GET("NewService/GetFilterSizes")
    fun getFilterSizes(
        @Query("categoryId") categoryId: String,
        @Query("subCategoryId") subCategoryId: Int?,
        @Query("root") rootGenderMode: Int
    ): Single<FilterSizeResponse>

    /**
     * Overload without the sub-category, which Kotlin picks by the number of arguments.
     */
    @GET("NewService/GetFilterSizes")
    fun getFilterSizes(
        @Query("categoryId") categoryId: String,
        @Query("root") rootGenderMode: Int
    ): Single<FilterSizeResponse>

    @GET("NewService/GetSizesForFilter")
    fun getFilterSizesByCategoryId(@Query("categoryId") categoryId: String): Single<SizesResponse>

    @GET("NewService/GetSizesForAddProduct")
    fun getSizesByCategoryId(@Query("categoryId") categoryId: String): Single<SizesResponse>

    @GET("NewService/GetBrandModels")
    fun getModels(@Query("brandId") brandId: Int): Single<ModelResponse>

    /**
     * Takes every segment id as one string query value, and the method does no joining itself.
     */
    @POST("NewService/GetOnboardProducts")
    fun getOnboardProducts(@Query("segmentIds") segmentIds: String): Single<OnBoardingData>

    /**
     * All three values, including IsTagged, are strings sent as given, so a flag must be turned
     * into text before the call.
     */
    @GET("NewService/GetPriceRangeForAddProduct")
    fun getPriceRangeForAddProduct(
        @Query("subCategoryId") subCategoryId: String,
        @Query("brandId") brandId: String,
        @Query("IsTagged") isTagged: String
    ): Single<PriceRangeResponse>

    @FormUrlEncoded
    @POST("NewService/ProductDetail")
    fun getProductDetail(@Field("ProductId") productId: Int): Single<ProductDetailResponse>

    @POST("NewService/ProductExtended")
    fun getProductExtended(@Query("productId") productId: String): Single<ExtendedProductResponse>

    @FormUrlEncoded
    @POST("NewService/GetProductFavers")
    fun getProductFavers(@Field("ProductId") productId: Int): Single<ProductFaversResponse>

    /**
     * The filter map is the body, and its keys become body fields exactly as written.
     */
    @POST("NewService/GetListings")
    fun getProducts(@Body productRequest: HashMap<String, Any>): Single<ProductsResponse>

    @GET("NewService/GetSimilarListings")
    fun getSimilarListings(@Query("productId") productId: Long):Single<ProductsResponse>

    /**
     * The Kotlin parameter userId is sent under the query name AccountId, and offSet is sent as
     * offset.
     */
    @GET("NewService/GetListingsPromotedCard")
    fun getPromoteCard(@Query("AccountId") userId: String, @Query("offset") offSet: Int): Single<PromoteCardResponse>

    /**
     * Each map entry becomes one form field with its Int value as text.
     */
    @FormUrlEncoded
    @POST("NewService/GetSimilarProducts")
    fun getSimilarProducts(@FieldMap similarProductMap: HashMap<String, Int>): Single<ProductsResponse>

    @POST("NewService/GetSizesForSearch")
    fun getSpecialBodySizes(@Query("categoryId") categoryId: String): Single<SpecialBodySizesResponse>

    @GET("NewService/GetCategoryPageData")
    fun getTabCategories(): Single<CategoryResponse>

    @GET("NewService/GetSubCategoryForAddProduct")
    fun getTabSubCategoriesForAddProduct(@Query("catId") catId: String): Single<SubCategoryResponse>

    @GET("NewService/GetSubCategoryPageData")
    fun getTabSubCategories(@Query("catId") categoryId: String): Single<SubCategoryResponse>

    @FormUrlEncoded
    @POST("NewService/CopyProductToUser")
    fun postCopyProductToUser(@Field("ProductId") productId: Int): Single<ProductSameResponse>

    @POST("NewService/ProductReport")
    fun productReport(@Body productReportRequest: ProductReportRequest): Single<BaseBooleanResponse>

    @POST("NewService/UpdatePriceChange")
    fun updatePriceChange(@Body updatePriceRequest: UpdatePriceRequest): Single<BaseBooleanResponse>

    @Headers("Content-Type: image/jpeg", "x-amz-acl: public-read")
    @PUT
    fun uploadProductPhoto(@Url presignedUrl: String, @Body file: RequestBody): Single<ResponseBody>

    /**
     * Sends the same request as uploadProductPhoto under a second name, so only the presigned URL
     * decides where the image goes.
     */
    @Headers("Content-Type: image/jpeg", "x-amz-acl: public-read")
    @PUT
    fun uploadReturnProductPhoto(@Url presignedUrl: String, @Body file: RequestBody): Single<ResponseBody>

}
