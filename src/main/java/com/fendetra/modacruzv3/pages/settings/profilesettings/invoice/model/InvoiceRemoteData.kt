/*
 * Maps the Remote contract onto the injected service interfaces and returns each call as a Single,
 * with no caching or transformation of the response.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model

import com.fendetra.modacruzv3.core.networking.ServiceClient
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.districts.DistrictsResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService

import io.reactivex.Single

import java.util.HashMap

class InvoiceRemoteData(private val service: GeneralService, private val accountSettingsService: AccountSettingsService) :
    InvoiceDataContract.Remote {
    /**
     * Unlike the other calls, this one builds a fresh AccountSettingsService through ServiceClient
     * instead of using the constructor's accountSettingsService.
     */
    override fun getMe(): Single<LoginResponse> {
        return ServiceClient
            .buildService(AccountSettingsService::class.java)
            .getMe()
    }

    override fun saveUserDetail(request: HashMap<String, String>): Single<BaseBooleanResponse> {
        return accountSettingsService.saveUserDetail(request)
    }

    /**
     * The city id goes unchanged to GeneralService.getDistricts.
     */
    override fun getDistrictById(cityId: String): Single<DistrictsResponse> {
        return service.getDistricts(cityId)
    }
}
