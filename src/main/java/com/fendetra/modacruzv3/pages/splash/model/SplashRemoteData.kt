/*
 * Forwards the splash screen's network calls to service interfaces and returns each response as a
 * Single. The profile, login, init and deep-link calls use the services passed in. The four token
 * calls instead build a fresh LoginService through ServiceClient.buildService on every call,
 * rather than using the injected loginService.
 */
package com.fendetra.modacruzv3.pages.splash.model

import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.networking.ServiceClient
import com.fendetra.modacruzv3.data.model.bebecruz.CruzLoginResponse
import com.fendetra.modacruzv3.data.model.deeplink.DeepLinkResponse
import com.fendetra.modacruzv3.data.model.init.InitData
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.bebecruz.CruzLoginRequest
import io.reactivex.Single

class SplashRemoteData(
    private val generalService: GeneralService,
    private val loginService: LoginService,
    private val accountSettingsService: AccountSettingsService
) : SplashContract.Remote {
    /**
     * A new service instance is built per call, so this request uses whatever ServiceClient
     * configures rather than the injected loginService; authenticate, authenticateFacebook and
     * guestToken do the same.
     */
    override fun refreshToken(): Single<AuthenticateResponse> {
        return ServiceClient.buildService(LoginService::class.java).refreshToken()
    }

    override fun authenticate(request: AuthenticateRequest): Single<AuthenticateResponse> {
        return ServiceClient.buildService(LoginService::class.java).authenticate(request)
    }

    override fun authenticateFacebook(request: FacebookAuthenticateRequest): Single<AuthenticateResponse> {
        return ServiceClient.buildService(LoginService::class.java).authenticateFacebook(request)
    }

    override fun guestToken(): Single<AuthenticateResponse> {
        return ServiceClient.buildService(LoginService::class.java).guestToken()
    }



    override fun getMe(): Single<LoginResponse> {
        return accountSettingsService.getMe()
    }

    /**
     * The login map is passed through unchanged.
     */
    override fun userLogin(loginMap: HashMap<String, Any>): Single<LoginResponse> {
        return loginService.login(loginMap)
    }

    /**
     * The init data comes from the CDN's address (BuildConfig.CDN_URL), passed to the service as an
     * absolute URL.
     */
    override fun getInitData(): Single<InitData> {
        // The path is appended with no separator, so CDN_URL must end with a slash for the URL to
        // be well formed.
        return generalService.init(BuildConfig.CDN_URL + "App/init.json")
    }

    /**
     * The url is passed unchanged, and resolving it is left to linkToDeepLink.
     */
    override fun getDeeplinkUrl(url: String): Single<DeepLinkResponse> {
        return generalService.linkToDeepLink(url)
    }

    /**
     * Unlike the token calls above, this uses the injected loginService.
     */
    override fun cruzLogin(request: CruzLoginRequest): Single<CruzLoginResponse> {
        return loginService.cruzLoginToken(request)
    }
}
