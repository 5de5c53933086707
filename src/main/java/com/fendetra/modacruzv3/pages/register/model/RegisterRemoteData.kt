/*
 * Implements the remote layer by handing each call straight to a Retrofit service. Registration,
 * name checks and name suggestions go to RegisterService, keyword search to SearchService, and
 * Facebook sign-in to LoginService. Nothing is cached or transformed here.
 */
package com.fendetra.modacruzv3.pages.register.model

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.SuggestedUserNameResponse
import com.fendetra.modacruzv3.core.model.UserNameValidation
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.data.request.RegisterService
import com.fendetra.modacruzv3.data.request.SearchService
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest

import io.reactivex.Single

/**
 * RegisterModule's remoteData provider constructs this with its three services.
 */
class RegisterRemoteData constructor(private val registerService: RegisterService,
                                     private val loginService: LoginService,
                                     private val searchService: SearchService) : RegisterContract.Remote {

    override fun searchResult(request: String): Single<SuggestedKeywordResultResponse> {
        // The gender mode is read when this method is called, not on subscription. If none is
        // stored, the !! throws a NullPointerException straight to the caller, outside the
        // Single's error channel.
        return searchService.searchKeywordSuggest(request, PrefUtil.getApplicationGenderMode()!!)
    }

    override fun checkUserNameExist(username: String): Single<UserNameValidation> {
        // The Single is returned unsubscribed, so no request goes out until the repository
        // subscribes.
        return registerService.isUsernameAvailable(username)
    }

    override fun registerUser(registerRequest: RegisterRequestNew): Single<AuthenticateResponse> {
        return registerService.register(registerRequest)
    }

    override fun registerWithFBUser(registerRequest: RegisterRequestNew): Single<AuthenticateResponse> {
        return registerService.registerWithFacebook(registerRequest)
    }

    override fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest): Single<TabListResponse> {
        return registerService.setSelectedApplicationGenderMode(request)
    }

    override fun getSuggestedUserName(keyword: String): Single<SuggestedUserNameResponse> {
        return registerService.getSuggestedUserName(keyword)
    }

    override fun authenticateFacebook(request: FacebookAuthenticateRequest): Single<AuthenticateResponse> {
        return loginService.authenticateFacebook(request)
    }
}
