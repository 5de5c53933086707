/*
 * Runs party requests and reports their progress through hot subjects. Each fetch first emits a
 * loading result, then subscribes to the remote Single through the injected scheduler and emits
 * success or failure on the matching subject. Subscriptions are added to the CompositeDisposable,
 * so clearing it cancels requests still in flight. Because PublishSubject does not replay, an
 * observer that subscribes after getParty or getParties is called misses those results.
 */
package com.fendetra.modacruzv3.pages.partylist.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.parties.PartiesResponse
import com.fendetra.modacruzv3.data.model.party.PartyResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class PartyListRepository(
    private val remote: PartyListDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : PartyListDataContract.Repository {

    override fun getPartyDetailResult(): PublishSubject<Result<PartyResponse>> = partyDetailResult

    /**
     * Detail and list requests use separate subjects, so a detail fetch never reaches list
     * observers.
     */
    override fun getParty(id: Int) {
        getPartyDetailResult().loading(true)

        remote.getParty(id)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                            getPartyDetailResult().success(it)
                        }, {
                            handleError(getPartyDetailResult(), it)
                        })
            .addTo(compositeDisposable)
    }

    override fun getPartyListResult(): PublishSubject<Result<PartiesResponse>> = partyListResult

    override fun getParties() {
        getPartyListResult().loading(true)
        remote.getParties()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getPartyListResult().success(it)
            }, {
                handleError(getPartyListResult(), it)
            })
            .addTo(compositeDisposable)
    }

    /**
     * Generic over the payload type so both subjects share one failure path; observers receive the
     * failure before it is logged.
     */
    override fun <T : Any> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

    /**
     * These are initialised during construction, so the getters above never return an unset
     * subject despite their order in the source.
     */
    private val partyDetailResult: PublishSubject<Result<PartyResponse>> = PublishSubject.create()
    private val partyListResult: PublishSubject<Result<PartiesResponse>> = PublishSubject.create()
}
