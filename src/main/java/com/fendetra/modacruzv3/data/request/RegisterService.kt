/*
 * Declares the Retrofit endpoints for sign-up: suggesting and checking usernames, creating an
 * account and saving the selected root. Each returns an RxJava Single with one parsed response or
 * an error. Username checks pass the name as a query parameter, and the writes send typed bodies.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.SuggestedUserNameResponse
import com.fendetra.modacruzv3.core.model.UserNameValidation
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RegisterService {



    @GET("api/user/GetSuggestUserName")
    fun getSuggestedUserName(@Query("username") username:String):Single<SuggestedUserNameResponse>

    @GET("api/user/GetIsUsernameAvailable")
    fun isUsernameAvailable(@Query("username") username:String):Single<UserNameValidation>

    @POST("api/user/register")
    fun register(@Body registerRequest: RegisterRequestNew):Single<AuthenticateResponse>

    /**
     * Makes the same request as register under another name, so any difference in the account
     * comes only from the RegisterRequestNew fields the caller fills.
     */
    @POST("api/user/register")
    fun registerWithFacebook(@Body registerRequest: RegisterRequestNew):Single<AuthenticateResponse>


    @POST("api/user/SetSelectedRoot")
    fun setSelectedApplicationGenderMode(@Body selectedRootRequest: SetSelectedRootRequest):
            Single<TabListResponse>

}
