/*
 * Thin Remote implementation that forwards each call straight to GeneralService with no threading
 * or error handling; the repository applies both.
 */
package com.fendetra.modacruzv3.pages.partylist.model

import com.fendetra.modacruzv3.data.model.parties.PartiesResponse
import com.fendetra.modacruzv3.data.model.party.PartyResponse
import com.fendetra.modacruzv3.data.request.GeneralService

import io.reactivex.Single

class PartyListRemoteData(
    private val service: GeneralService
) : PartyListDataContract.Remote {
    override fun getParty(id: Int): Single<PartyResponse> = service.getParty(id)
    override fun getParties(): Single<PartiesResponse> = service.getParties()
}
