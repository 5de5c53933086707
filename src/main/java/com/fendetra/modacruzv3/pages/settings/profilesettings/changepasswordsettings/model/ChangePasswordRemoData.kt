/*
 * Adapts AccountSettingsService to the Remote contract by forwarding the request map unchanged to
 * changeUserPassword.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import io.reactivex.Single
import java.util.HashMap

class ChangePasswordRemoData(
    private val accountSettingsService: AccountSettingsService
) : ChangePasswordDataContract.Remote {

    /**
     * Returns the service's Single untouched, so errors reach the subscriber.
     */
    override fun changePassword(body: HashMap<String, String>): Single<BaseBooleanResponse> {
        return accountSettingsService.changeUserPassword(body)
    }

}
