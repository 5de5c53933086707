/*
 * Declares the Retrofit endpoints for signing in, getting tokens and logging out. Each call
 * returns an RxJava Single that emits one parsed response or an error. Three methods post to the
 * same api/auth/Authenticate path and differ only in the body they send: a string map, an
 * AuthenticateRequest or a FacebookAuthenticateRequest. Each body is written by the converter set
 * on the Retrofit instance. NewService paths take form fields, while api paths take bodies or no
 * arguments, and guestToken and refreshToken send no parameters of their own.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.bebecruz.CruzLoginResponse
import com.fendetra.modacruzv3.data.model.extendedprofile.ExtendedProfileResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.login.ResetPasswordResponse
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.ForgotPasswordRequest
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.ResetPasswordRequest
import com.fendetra.modacruzv3.data.request.model.bebecruz.CruzLoginRequest

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LoginService {


    /**
     * The map goes out as the request body through the converter, not as HTTP headers, and its
     * keys become the body's field names.
     */
    @POST("api/auth/Authenticate")
    fun authenticateHuawei(@Body headerMap: HashMap<String,String>):Single<AuthenticateResponse>

    @POST("api/auth/Authenticate")
    fun authenticate(@Body authenticateRequest: AuthenticateRequest):Single<AuthenticateResponse>






    @POST("api/auth/AuthenticateWithMagicLink")
    fun authenticateWithMagicLink(@Body resetPasswordRequest: ResetPasswordRequest):Single<ResetPasswordResponse>

    @FormUrlEncoded
    @POST("NewService/CheckFacebookIdStatus")
    fun checkFacebookIdStatus(@FieldMap facebookIdStatusMap: HashMap<String,String>):Single<BaseBooleanResponse>






    @POST("api/auth/Authenticate")
    fun authenticateFacebook(@Body headerMap: FacebookAuthenticateRequest):Single<AuthenticateResponse>


    @POST("api/auth/GetCruzLoginToken")
    fun cruzLoginToken(@Body cruzLoginRequest: CruzLoginRequest): Single<CruzLoginResponse>


    /**
     * Despite its name, this posts to the magic-link token path and parses an
     * AuthenticateResponse.
     */
    @POST("api/auth/GetCruzLoginTokenForMagicLink")
    fun forgetPasswordMailSending(@Body forgotPasswordRequest: ForgotPasswordRequest):
            Single<AuthenticateResponse>

    /**
     * Sends an empty POST, so this method passes no user identifier of its own.
     */
    @POST("NewService/UserExtended")
    fun getUserExtended(): Single<ExtendedProfileResponse>

    @GET("api/auth/GetGuestToken")
    fun guestToken():Single<AuthenticateResponse>

    /**
     * Values are typed Any, and Retrofit converts each to a string for the form, so numbers and
     * booleans go out as their text.
     */
    @FormUrlEncoded
    @POST("NewService/Login")
    fun login(@FieldMap loginMap: HashMap<String, Any>): Single<LoginResponse>


    @POST("NewService/Logout")
    fun logout(@Body logoutRequest: LogoutRequest):Single<BaseBooleanResponse>

    @GET("api/auth/GetRefreshToken")
    fun refreshToken():Single<AuthenticateResponse>

}
