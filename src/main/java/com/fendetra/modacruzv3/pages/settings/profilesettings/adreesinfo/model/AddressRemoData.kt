/*
 * Implements the remote side of the address screen by passing each request to an
 * AccountSettingsService call and returning its Single unchanged.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model

import com.fendetra.modacruzv3.core.networking.ServiceClient
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService

import io.reactivex.Single

import java.util.HashMap

class AddressRemoData(private val accountSettingsService: AccountSettingsService) : AddressDataContract.Remote {

    override fun changeUserAddress(request: HashMap<String, String>): Single<BaseBooleanResponse> {
        return accountSettingsService.changeUserAddress(request)
    }

    /**
     * Unlike changeUserAddress, this builds its own service through ServiceClient instead of using
     * the one given to the constructor.
     */
    override fun getMe(): Single<LoginResponse> {
        return ServiceClient.buildService(AccountSettingsService::class.java).getMe()
    }
}
