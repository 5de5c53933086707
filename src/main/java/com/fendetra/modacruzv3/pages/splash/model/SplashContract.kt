/*
 * Defines the splash feature's data layers. Local and Remote return RxJava Singles, and the
 * Repository combines them. The Repository's action methods return nothing and instead publish
 * their outcomes, wrapped in Result, on PublishSubject streams. Because a PublishSubject replays
 * nothing, the view model must subscribe to a stream before calling the matching action, or the
 * emission is lost.
 */
package com.fendetra.modacruzv3.pages.splash.model

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.bebecruz.CruzLoginResponse
import com.fendetra.modacruzv3.data.model.deeplink.DeepLinkResponse
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.InitData
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.bebecruz.CruzLoginRequest

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

interface SplashContract {

    /**
     * Wired in SplashModule to SplashLocalData, which reads and writes the Room FendetraDb using
     * the injected Scheduler.
     */
    interface Local {

        /**
         * Returns once the save is done; a failed save throws, and the repository's
         * init-data-saved result stream reports it.
         */
        fun saveInitData(initData: InitData)

        fun checkDbInitialized(): Single<Int>

        fun getAppVersion(): Single<GeneralSetting>

        fun getDbVersion(): Single<String>

        fun clearAllTables()
    }

    /**
     * Wired in SplashModule to SplashRemoteData, which calls the Retrofit GeneralService,
     * LoginService and AccountSettingsService.
     */
    interface Remote {

        fun getInitData(): Single<InitData>

        fun userLogin(loginMap: HashMap<String, Any>): Single<LoginResponse>

        fun getDeeplinkUrl(url: String): Single<DeepLinkResponse>

        fun getMe(): Single<LoginResponse>

        fun guestToken(): Single<AuthenticateResponse>

        fun refreshToken(): Single<AuthenticateResponse>

        fun authenticate(request: AuthenticateRequest): Single<AuthenticateResponse>

        fun authenticateFacebook(request: FacebookAuthenticateRequest): Single<AuthenticateResponse>

        fun cruzLogin(request: CruzLoginRequest): Single<CruzLoginResponse>
    }

    /**
     * Each action starts its work and returns at once; the result arrives later on the
     * corresponding getter's subject, for example guestToken() on getGuestTokenResult().
     */
    interface Repository {

        fun getAndSetInitData()

        fun getDbVersion()

        fun checkInitDbInitialized()

        fun getAppVersion()

        fun getDeepLinkUrl(url: String)

        fun getMe()

        fun guestToken()

        fun refreshToken()

        fun userLogin(loginMap: HashMap<String, Any>)

        fun authenticate(request: AuthenticateRequest)

        fun authenticateFacebook(request: FacebookAuthenticateRequest)

        fun cruzLogin(request: CruzLoginRequest)

        // Result streams observed by the view model
        fun getHasDatabaseInitializedBefore(): PublishSubject<Result<String>>

        fun isInitDataSavedSuccessResult(): PublishSubject<Result<String>>

        fun getAppVersionResult(): PublishSubject<Result<GeneralSetting>>

        fun getGetMeResult(): PublishSubject<Result<LoginResponse>>

        fun getDeepLinkResult(): PublishSubject<Result<DeepLinkResponse>>

        fun getGuestTokenResult(): PublishSubject<Result<AuthenticateResponse>>

        fun getRefreshTokenResult(): PublishSubject<Result<AuthenticateResponse>>

        fun getAuthenticateResult(): PublishSubject<Result<AuthenticateResponse>>

        fun getAuthenticateFacebookResult(): PublishSubject<Result<AuthenticateResponse>>

        fun getLoginFetchResult(): PublishSubject<Result<LoginResponse>>

        fun getCruzLoginResult(): PublishSubject<Result<CruzLoginResponse>>

        /**
         * Generic over T so that one error path can push a failure into whichever typed result
         * stream the failing action owns, matching that stream's Result type.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
