/*
 * Forwards each home-screen network call to GeneralService and returns the resulting Single
 * unchanged, adding no scheduling, mapping or error handling, so subscribers choose the threads
 * and handle failures themselves.
 */
package com.fendetra.modacruzv3.pages.home.model

import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.deeplink.DeepLinkResponse
import com.fendetra.modacruzv3.data.model.init.InitData
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import io.reactivex.Single

class HomeRemoteData constructor(private val service: GeneralService) : HomeDataContract.Remote {
    /**
     * The url goes to linkToDeepLink exactly as given, with no encoding or validation in this
     * class.
     */
    override fun getDeeplinkUrl(url: String): Single<DeepLinkResponse> {
        return service.linkToDeepLink(url)
    }

    override fun getLogOut(body: LogoutRequest): Single<BaseBooleanResponse> {
        return service.logout(body)
    }

    /**
     * rootGenderMode is passed through unchanged.
     */
    override fun getTabInfo(rootGenderMode: Int): Single<TabListResponse> {
        return service.getTabList(rootGenderMode)
    }

    override fun getInitData(): Single<InitData> {
        // The init payload is requested from the CDN's address (BuildConfig.CDN_URL), not from the
        // API's base address.
        return service.init(BuildConfig.CDN_URL + "App/init.json")
    }

    /**
     * Answers with a TabListResponse, the same type getTabInfo returns, with the request body sent
     * as the caller built it.
     */
    override fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest): Single<TabListResponse> {
        return service.setSelectedApplicationGenderMode(request)
    }
}
