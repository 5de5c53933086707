/*
 * Retrofit declaration of app-wide calls: push registration, gender-root selection, startup init,
 * logout, parties, districts, onboarding, deep links, tab lists and upload-link setup. Most
 * methods return an RxJava Single. One push-registration variant returns a plain Retrofit Call, so
 * it can be run with execute() or enqueue() outside an Rx chain. The init call takes a full URL
 * instead of a fixed path.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.addproductinit.AddProductInitResponse
import com.fendetra.modacruzv3.data.model.affilate.AffiliateResponse
import com.fendetra.modacruzv3.data.model.deeplink.DeepLinkResponse
import com.fendetra.modacruzv3.data.model.districts.DistrictsResponse
import com.fendetra.modacruzv3.data.model.init.InitData
import com.fendetra.modacruzv3.data.model.parties.PartiesResponse
import com.fendetra.modacruzv3.data.model.party.PartyResponse
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterBrandResponse
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.model.zendesktickets.ZendeskTicketsResponse
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest

import io.reactivex.Single

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GeneralService {

    @FormUrlEncoded
    @POST("NewService/RegisterForPushNotification")
    fun registerForPushNotification(@FieldMap request: HashMap<String, String>): Single<BaseBooleanResponse>

    /**
     * Same endpoint as registerForPushNotification but returns a Call, which the caller must
     * execute or enqueue itself; nothing is sent until then.
     */
    @FormUrlEncoded
    @POST("NewService/RegisterForPushNotification")
    fun registerForPushNotificationForOnNewToken(@FieldMap request: HashMap<String, String>): Call<GenericResponse<Boolean>>

    @FormUrlEncoded
    @POST("NewService/SavePushPermissionState")
    fun savePushPermissionState(@FieldMap request: HashMap<String, String>): Single<BaseBooleanResponse>

    /**
     * Selecting the root returns a TabListResponse, the same type getTabList returns.
     */
    @POST("api/user/SetSelectedRoot")
    fun setSelectedApplicationGenderMode(@Body request: SetSelectedRootRequest): Single<TabListResponse>

    @GET
    @Headers("Cache-Control: no-cache")
    fun init(@Url url: String): Single<InitData>

    @POST("NewService/Logout")
    fun logout(@Body request: LogoutRequest): Single<BaseBooleanResponse>

    @POST("NewService/Parties")
    fun getParties(): Single<PartiesResponse>

    @GET("NewService/GetParty")
    fun getParty(@Query("ShowroomId") id: Int): Single<PartyResponse>

    @FormUrlEncoded
    @POST("NewService/GetDistricts")
    fun getDistricts(@Field("CityId") cityId: String): Single<DistrictsResponse>

    @POST("NewService/GetOnboardSegments")
    fun getOnboardSegments(): Single<SpecialForMeFilterBrandResponse>

    @POST("NewService/GetAffilate")
    fun getAffiliate(): Single<AffiliateResponse>

    /**
     * The URL is sent as a query parameter on a POST, so Retrofit percent-encodes it and the body
     * stays empty.
     */
    @POST("NewService/LinkToDeepLink")
    fun linkToDeepLink(@Query("url") url: String): Single<DeepLinkResponse>

    @GET("NewService/GetTabList")
    fun getTabList(@Query("root") rootGenderMode: Int): Single<TabListResponse>

    /**
     * urlCount sets how many links are requested; this and getReturnProductInit share
     * AddProductInitResponse.
     */
    @GET("NewService/AddProductInit")
    fun getAddProductInit(@Query("urlCount") count: Int): Single<AddProductInitResponse>

    @GET("NewService/GetImageLinkForCancel")
    fun getReturnProductInit(@Query("urlCount") count: Int): Single<AddProductInitResponse>

    @GET("NewService/GetZendeskTickets")
    fun getZendeskTickets(): Single<ZendeskTicketsResponse>

}
