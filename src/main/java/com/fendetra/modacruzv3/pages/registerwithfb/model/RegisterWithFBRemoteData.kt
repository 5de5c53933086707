/*
 * Remote side of Facebook registration, mapping each Contract.Remote call onto one service call
 * that returns a Single. Keyword search goes through the injected SearchService together with the
 * stored gender mode. Registration, username availability and username suggestions go through a
 * RegisterService that ServiceClient builds anew on every call. Nothing here subscribes; the
 * repository decides threading and delivery.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.model

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.SuggestedUserNameResponse
import com.fendetra.modacruzv3.core.model.UserNameValidation
import com.fendetra.modacruzv3.core.networking.ServiceClient
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.data.request.RegisterService
import com.fendetra.modacruzv3.data.request.SearchService
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew

import io.reactivex.Single

class RegisterWithFBRemoteData constructor(private val registerService: RegisterService,
                                           private val loginService: LoginService,
                                           private val searchService: SearchService) : RegisterWithFBContract.Remote {

    /**
     * The !! throws NullPointerException from this method itself when no gender mode is stored.
     * That happens before any Single exists, so the exception does not reach a subscriber's error
     * callback.
     */
    override fun searchResult(request: String): Single<SuggestedKeywordResultResponse> {
        return searchService.searchKeywordSuggest(request, PrefUtil.getApplicationGenderMode()!!)
    }

    /**
     * The request object is passed through unchanged, and the resulting AuthenticateResponse is
     * what the repository republishes on its register subject.
     */
    override fun registerUserWithFacebook(registerRequest: RegisterRequestNew): Single<AuthenticateResponse> {
        return ServiceClient.buildService(RegisterService::class.java)
                .registerWithFacebook(registerRequest)
    }

    override fun checkUserNameExist(username: String): Single<UserNameValidation> {
        return ServiceClient.buildService(RegisterService::class.java)
                .isUsernameAvailable(username)
    }

    override fun getSuggestedUserName(keyword: String): Single<SuggestedUserNameResponse> {
        return ServiceClient.buildService(RegisterService::class.java)
                .getSuggestedUserName(keyword)
    }


}
