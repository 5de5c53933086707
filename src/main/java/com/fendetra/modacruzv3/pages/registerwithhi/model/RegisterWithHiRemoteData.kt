/*
 * Implements the Remote layer by forwarding each call to a service interface and returning that
 * service's Single untouched. Threading, loading state and error handling are left to the
 * repository that subscribes.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.model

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

class RegisterWithHiRemoteData constructor(
    private val registerService: RegisterService,
    private val loginService: LoginService,
    private val searchService: SearchService
) :
    RegisterWithHiContract.Remote {

    override fun searchResult(request: String): Single<SuggestedKeywordResultResponse> {
        // The !! throws NullPointerException right here if the stored gender mode is null. This
        // happens synchronously, before any Single exists, so the repository's error callback
        // never sees it and the exception reaches the caller of getKeySuggestion.
        return searchService.searchKeywordSuggest(request, PrefUtil.getApplicationGenderMode()!!)
    }
    override fun registerUserWithHuawei(registerRequest: RegisterRequestNew): Single<AuthenticateResponse> {
        // The register, username-check and suggested-name methods each get a RegisterService from
        // ServiceClient.buildService at call time and pass their argument through unchanged.
        return ServiceClient.buildService(RegisterService::class.java).registerWithFacebook(registerRequest)
    }
    override fun checkUserNameExist(username: String): Single<UserNameValidation> {
        return ServiceClient.buildService(RegisterService::class.java).isUsernameAvailable(username)
    }

    override fun getSuggestedUserName(keyword: String): Single<SuggestedUserNameResponse> {
        return ServiceClient.buildService(RegisterService::class.java).getSuggestedUserName(keyword)
    }
}
