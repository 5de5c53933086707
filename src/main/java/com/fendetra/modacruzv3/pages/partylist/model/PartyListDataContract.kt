/*
 * Declares the two layers of party data access. Remote returns one-shot Single calls. Repository
 * triggers those calls and publishes each outcome as a Result on a per-request PublishSubject that
 * callers observe.
 */
package com.fendetra.modacruzv3.pages.partylist.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.parties.PartiesResponse
import com.fendetra.modacruzv3.data.model.party.PartyResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface PartyListDataContract {
    /**
     * A PublishSubject does not replay earlier emissions, so callers must subscribe to these
     * subjects before calling getParty or getParties.
     */
    interface Repository {
        fun getPartyDetailResult(): PublishSubject<Result<PartyResponse>>
        fun getPartyListResult(): PublishSubject<Result<PartiesResponse>>
        fun getParty(id: Int)
        fun getParties()
        fun <T : Any> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    interface Remote {
        fun getParty(id: Int): Single<PartyResponse>
        fun getParties(): Single<PartiesResponse>
    }
}
