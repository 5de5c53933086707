/*
 * Supplies the network calls for the Zendesk screen as Singles. Ticket subjects come from the
 * injected GeneralService, while the current user comes from an AccountSettingsService requested
 * from ServiceClient on every getMe call.
 */
package com.fendetra.modacruzv3.pages.zendesk.model

import com.fendetra.modacruzv3.core.networking.ServiceClient
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.zendesktickets.ZendeskTicketsResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import io.reactivex.Single

class ZendeskRemoteData constructor(private val generalService: GeneralService) : ZendeskContract.Remote {

    override fun getTicketSubjects(): Single<ZendeskTicketsResponse> {
        return generalService.getZendeskTickets()
    }

    override fun getMe(): Single<LoginResponse> {
        return ServiceClient.buildService(AccountSettingsService::class.java).getMe()
    }
}
