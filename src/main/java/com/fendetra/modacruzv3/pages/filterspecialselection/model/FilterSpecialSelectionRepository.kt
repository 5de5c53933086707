/*
 * Repository that runs the local query and turns its outcome into Result events on a shared
 * PublishSubject, which the ViewModel observes.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.SpecialSelection

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class FilterSpecialSelectionRepository(
    private val local: FilterSpecialSelectionDataContract.Local,
    private val scheduler: Scheduler, private val compositeDisposable: CompositeDisposable
) :
    FilterSpecialSelectionDataContract.Repository {

    override val specialSelectionFetchResult = PublishSubject.create<Result<List<SpecialSelection>>>()

    override fun getSpecialSelections() {
        // Emitted before subscribing, so observers see the loading state first. A PublishSubject
        // drops it if nobody is subscribed yet.
        specialSelectionFetchResult.loading(true)

        // Each call adds another subscription to the disposable, and earlier subscriptions stay
        // active until compositeDisposable is cleared. Every emission of the Flowable becomes a
        // success event.
        local.getSpecialSelections()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                specialSelectionFetchResult.success(it)
            }, {
                handleError(specialSelectionFetchResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Generic over T so that any Result subject can use it. The error is pushed to observers
     * before it is logged.
     */
    override fun <T : Any> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
