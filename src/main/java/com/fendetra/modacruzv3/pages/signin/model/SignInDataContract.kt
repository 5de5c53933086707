/*
 * Contracts splitting sign-in data access into three layers. Remote exposes one-shot network calls
 * as Singles. Local exposes stored settings as a Flowable. Repository triggers those calls through
 * methods that return nothing and publishes each outcome as a Result on its own PublishSubject.
 * Callers therefore subscribe to the matching subject first and then invoke the action.
 */
package com.fendetra.modacruzv3.pages.signin.model

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.ForgotPasswordRequest
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.data.request.model.RenewPasswordRequest

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

interface SignInDataContract {

    /**
     * A PublishSubject replays nothing, so a result emitted before anyone subscribes is lost to
     * later subscribers.
     */
    interface Repository {
        fun authenticateFacebook(request: FacebookAuthenticateRequest)
        fun authenticateHuawei(request: HashMap<String, String>)
        fun authenticate(request: AuthenticateRequest)
        fun checkFacebookIdStatus(request: HashMap<String, String>)
        fun guestToken()
        fun userLogin(loginMap: HashMap<String, Any>)
        fun sendForgotMail(forgotPasswordRequest: ForgotPasswordRequest)
        /**
         * Generic so one error path can push a failure into any of the result subjects below,
         * whatever their payload type.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
        fun getCouponPrice()
        fun reNewPassword(request: RenewPasswordRequest)
        fun registerWithFBUser(registerRequest: RegisterRequestNew)

        /**
         * Authenticate, guest token and Facebook registration all report an AuthenticateResponse,
         * but each has a separate subject, so observers can tell which request produced it.
         */
        val authenticateResult: PublishSubject<Result<AuthenticateResponse>>
        val authenticateFacebookResult: PublishSubject<Result<AuthenticateResponse>>
        val checkStatusResult: PublishSubject<Result<BaseBooleanResponse>>
        val loginFetchResult: PublishSubject<Result<LoginResponse>>
        val guestTokenResult: PublishSubject<Result<AuthenticateResponse>>
        val sendMailResult: PublishSubject<Result<AuthenticateResponse>>
        val couponPriceResult: PublishSubject<Result<String>>
        val reNewPasswordResult: PublishSubject<Result<BaseBooleanResponse>>
        val registerFBActionResult: PublishSubject<Result<AuthenticateResponse>>
    }

    /**
     * Each Single performs its request when subscribed and emits one response or an error.
     */
    interface Remote {

        fun login(loginMap: HashMap<String, Any>): Single<LoginResponse>
        fun sendForgotMail(forgotPasswordRequest: ForgotPasswordRequest): Single<AuthenticateResponse>
        fun guestToken(): Single<AuthenticateResponse>
        fun authenticateFacebook(request: FacebookAuthenticateRequest): Single<AuthenticateResponse>
        fun authenticateHuawei(request: HashMap<String, String>): Single<AuthenticateResponse>
        fun authenticate(request: AuthenticateRequest): Single<AuthenticateResponse>
        fun checkFacebookIdStatus(request: HashMap<String, String>): Single<BaseBooleanResponse>
        fun reNewPassword(request: RenewPasswordRequest): Single<BaseBooleanResponse>
        fun registerUserWithFacebook(registerRequest: RegisterRequestNew): Single<AuthenticateResponse>
    }

    /**
     * The coupon price is the only value this contract reads from local storage.
     */
    interface Local {
        fun getCouponPrice(): Flowable<String>
    }
}
