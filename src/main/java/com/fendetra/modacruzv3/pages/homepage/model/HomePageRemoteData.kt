/*
 * Implements the Remote contract by forwarding each call, one to one, to a Retrofit service
 * interface and returning its Single as is. Six services arrive through the constructor from
 * HomePageModule. Three methods instead obtain a service from ServiceClient.buildService, so those
 * requests do not go through the injected Retrofit proxies. No method adds threading, retries or
 * error mapping, so the repository receives network errors exactly as the services emit them.
 */
package com.fendetra.modacruzv3.pages.homepage.model

import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.CardItemResponse
import com.fendetra.modacruzv3.core.model.WalletNewAmountResponse
import com.fendetra.modacruzv3.core.networking.ServiceClient
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.appopen.AppOpenResponse
import com.fendetra.modacruzv3.data.model.deeplink.DeepLinkResponse
import com.fendetra.modacruzv3.data.model.extendedprofile.ExtendedProfileResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.login.ResetPasswordResponse
import com.fendetra.modacruzv3.data.model.messaging.InitializeChatResponse
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.IMessagingService
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.data.request.ToslaService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.data.request.model.AppOpenRequest
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.ResetPasswordRequest
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.data.request.model.tosla.PairingToslaRequest

import io.reactivex.Single

import java.util.HashMap

/**
 * The UserService field is named service; appOpen, the unread feed count and the gender mode call
 * go through it.
 */
class HomePageRemoteData(
        private val loginService: LoginService,
        private val service: UserService,
        private val generalService: GeneralService,
        private val messagingService: IMessagingService,
        private val accountSettingsService: AccountSettingsService,
        private val toslaService: ToslaService
) : HomePageDataContract.Remote {

    /**
     * Data for getMe comes from the account settings service, not the login service.
     */
    override fun getMe(): Single<LoginResponse> {
        return accountSettingsService.getMe()
    }

    override fun appOpen(request: AppOpenRequest): Single<AppOpenResponse> {
        return service.appOpen(request)
    }

    /**
     * Builds a fresh LoginService from ServiceClient on each call instead of using the injected
     * loginService, so this request does not depend on the injected Retrofit.
     */
    override fun guestToken(): Single<AuthenticateResponse> {
        return ServiceClient.buildService(LoginService::class.java).guestToken()
    }

    override fun refreshToken(): Single<AuthenticateResponse> {
        return loginService.refreshToken()
    }

    /**
     * The names differ across layers: extended profile data is fetched by the service's
     * getUserExtended.
     */
    override fun getExtendedProfile(): Single<ExtendedProfileResponse> {
        return loginService.getUserExtended()
    }

    /**
     * The push ID map is passed as given to registerForPushNotification, and its keys are not
     * validated here.
     */
    override fun sendPushId(request: HashMap<String, String>): Single<BaseBooleanResponse> {
        return generalService.registerForPushNotification(request)
    }

    override fun getLogOut(body: LogoutRequest): Single<BaseBooleanResponse> {
        return loginService.logout(body)
    }

    override fun sendPushPermissionState(request: HashMap<String, String>): Single<BaseBooleanResponse> {
        return generalService.savePushPermissionState(request)
    }

    override fun pairingTosla(request: PairingToslaRequest): Single<BooleanOfferResponse> {
        return toslaService.pairingTosla(request)
    }

    /**
     * Basket count and wallet amount each build a new UserService through ServiceClient on every
     * call, bypassing the injected service field.
     */
    override fun getBasketCount(): Single<CardItemResponse> {
        return ServiceClient.buildService(UserService::class.java).getUserBasketCount()
    }

    override fun getWalletAmount(): Single<WalletNewAmountResponse> {
        return ServiceClient.buildService(UserService::class.java).getUserWalletAmount()
    }

    override fun getUnReadFeedCount(): Single<BaseResponse> {
        return service.getUserUnreadFeedCount()
    }

    /**
     * The raw url string goes to linkToDeepLink, which yields a DeepLinkResponse.
     */
    override fun getDeeplinkUrl(url: String): Single<DeepLinkResponse> {
        return generalService.linkToDeepLink(url)
    }

    /**
     * Chat requests pass through as Any without inspection.
     */
    override fun initializeChat(request: Any): Single<InitializeChatResponse> {
        return messagingService.initializeChat(request)
    }

    override fun authenticateChat(request: Any): Single<InitializeChatResponse> {
        return messagingService.authenticateChat(request)
    }

    override fun authenticateWithMagicLink(request: ResetPasswordRequest): Single<ResetPasswordResponse> {
        return loginService.authenticateWithMagicLink(request)
    }

    /**
     * Like the other Retrofit calls, the returned Single sends nothing until it is subscribed to,
     * and each subscription issues a new request.
     */
    override fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest): Single<TabListResponse> {
        return service.setSelectedApplicationGenderMode(request)
    }
}
