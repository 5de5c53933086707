/*
 * Retrofit declaration of the account-settings endpoints, each returned as an RxJava Single that
 * performs the request on subscription. Most write calls send form-encoded bodies built from
 * string maps, while password renewal sends a serialized request object. Paths have no leading
 * slash, so they resolve against the base URL configured on the Retrofit instance.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.convertcoin.ConvertFendetraCoinResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterResponse
import com.fendetra.modacruzv3.data.model.usersizebrands.SaveUserSizeBrandsResponse
import com.fendetra.modacruzv3.data.request.model.RenewPasswordRequest

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountSettingsService {

    @POST("NewService/GetMyFilters")
    fun getMyFilters(): Single<SpecialForMeFilterResponse>

    @FormUrlEncoded
    @POST("NewService/SaveUserSizesAndBrands")
    fun saveUserSizesAndBrands(@Field("Segments[]") segments: List<String>,
                               @Field("SizeIds[]") sizeIds: List<String>)
            : Single<SaveUserSizeBrandsResponse>

    /**
     * Unlike the neighbouring calls, this sends the request object as a converter-serialized body
     * rather than form fields.
     */
    @POST("NewService/RenewPassword")
    fun renewPassword(@Body request: RenewPasswordRequest)
            : Single<BaseBooleanResponse>

    @FormUrlEncoded
    @POST("NewService/SaveUserDetail")
    fun saveUserDetail(@FieldMap request: HashMap<String, String>)
            : Single<BaseBooleanResponse>

    @FormUrlEncoded
    @POST("NewService/IBANSave")
    fun saveIBAN(@FieldMap request: HashMap<String, String>)
            : Single<BaseBooleanResponse>

    @FormUrlEncoded
    @POST("NewService/ChangeUserInfo")
    fun changeUserInfo(@FieldMap request: HashMap<String, String>)
            : Single<BaseBooleanResponse>

    @FormUrlEncoded
    @POST("NewService/ChangeUserPassword")
    fun changeUserPassword(@FieldMap request: HashMap<String, String>)
            : Single<BaseBooleanResponse>

    @FormUrlEncoded
    @POST("NewService/ChangeAlertSetting")
    fun changeAlertSetting(@FieldMap request: HashMap<String, String>)
            : Single<BaseBooleanResponse>

    @FormUrlEncoded
    @POST("NewService/ChangeUserAddress")
    fun changeUserAddress(@FieldMap request: HashMap<String, String>)
            : Single<BaseBooleanResponse>

    /**
     * POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("NewService/ConvertFendetraCoin")
    fun convertFendetraCoin()
            : Single<ConvertFendetraCoinResponse>

    /**
     * The only GET here; it returns the same LoginResponse type used at login.
     */
    @GET("NewService/GetMeTest")
    fun getMe(): Single<LoginResponse>

}
