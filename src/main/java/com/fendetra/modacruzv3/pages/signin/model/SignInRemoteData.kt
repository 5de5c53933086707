/*
 * Implements the Remote contract by forwarding each call to a Retrofit service method that returns
 * a Single. No request is sent until the caller subscribes. Results and errors pass through
 * unchanged. Some calls use the injected LoginService or AccountSettingsService. Registration,
 * guest token and the three authenticate calls instead build a service through
 * ServiceClient.buildService each time they are invoked, so they follow that client's
 * configuration rather than the injected Retrofit instance.
 */
package com.fendetra.modacruzv3.pages.signin.model

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.networking.ServiceClient
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.data.request.RegisterService
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.ForgotPasswordRequest
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.data.request.model.RenewPasswordRequest

import io.reactivex.Single

import java.util.HashMap

class SignInRemoteData(private val loginService: LoginService, private val accountSettingsService: AccountSettingsService) : SignInDataContract.Remote {
    /**
     * Registration goes through RegisterService, which is not injected here and is built on each
     * call.
     */
    override fun registerUserWithFacebook(registerRequest: RegisterRequestNew): Single<AuthenticateResponse> {
        return ServiceClient.buildService(RegisterService::class.java).register(registerRequest)
    }

    /**
     * A new LoginService is built on each call here instead of reusing the injected loginService.
     */
    override fun guestToken(): Single<AuthenticateResponse> {
    return ServiceClient.buildService(LoginService::class.java).guestToken()
}

    override fun authenticateFacebook(request: FacebookAuthenticateRequest): Single<AuthenticateResponse> {
    return ServiceClient.buildService(LoginService::class.java).authenticateFacebook(request)
}

    override fun authenticateHuawei(request: HashMap<String, String>): Single<AuthenticateResponse> {
    return ServiceClient.buildService(LoginService::class.java).authenticateHuawei(request)
}

    override fun authenticate(request: AuthenticateRequest): Single<AuthenticateResponse> {
    return ServiceClient.buildService(LoginService::class.java).authenticate(request)
}

    /**
     * Uses the injected LoginService created from the module's Retrofit.
     */
    override fun sendForgotMail(forgotPasswordRequest: ForgotPasswordRequest): Single<AuthenticateResponse> {
    return loginService.forgetPasswordMailSending(forgotPasswordRequest)
}

    override fun checkFacebookIdStatus(request: HashMap<String, String>): Single<BaseBooleanResponse> {
    return loginService.checkFacebookIdStatus(request)
}

    override fun login(loginMap: HashMap<String, Any>): Single<LoginResponse> {
    return loginService.login(loginMap)
}

    /**
     * Password renewal goes through the account-settings service rather than the login service.
     */
    override fun reNewPassword(request: RenewPasswordRequest): Single<BaseBooleanResponse> {
    return accountSettingsService.renewPassword(request)
}
}
