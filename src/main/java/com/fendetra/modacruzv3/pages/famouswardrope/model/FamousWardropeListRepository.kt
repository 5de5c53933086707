/*
 * Fetches the famous users list and reports its progress through one subject: each fetch emits a
 * loading state, then either a success carrying the response or a failure. Observers read the
 * subject through getFamousWardropeListResult and must subscribe before calling
 * getFamousWardropes, because past events are not kept.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.famoususers.FamousUsersResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class FamousWardropeListRepository(
    private val remote: FamousWardopeListDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : FamousWardopeListDataContract.Repository {

    /**
     * A PublishSubject replays nothing, so a subscriber attached after an emission misses it.
     */
    private val famousWardropeListResult: PublishSubject<Result<FamousUsersResponse>> =
        PublishSubject.create()

    override fun getFamousWardropeListResult(): PublishSubject<Result<FamousUsersResponse>> {
        return famousWardropeListResult
    }

    override fun getFamousWardropes() {
        famousWardropeListResult.loading(true)
        // The subscription goes into the shared disposable, so clearing it cancels an in-flight
        // fetch and that result is never emitted.
        remote.getFamousWardropes()
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    famousWardropeListResult.success(it)
                },
                {
                    handleError(famousWardropeListResult, it)
                }
            ).addTo(compositeDisposable)
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
