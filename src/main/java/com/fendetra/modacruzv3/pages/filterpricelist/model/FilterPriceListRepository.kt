/*
 * Reads price arrays from the local source and reports each stage as a Result on a PublishSubject:
 * loading first, then success for each list emitted, or failed on error. The read runs through
 * performOnBackOutOnMain with the given Scheduler, and the subscription goes into the shared
 * CompositeDisposable, so clearing that container stops delivery.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.PriceArray
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class FilterPriceListRepository(
    private val local: FilterPriceListDataContract.Local,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : FilterPriceListDataContract.Repository {

    /**
     * A PublishSubject does not replay, so an observer that subscribes after an emission never
     * receives it.
     */
    override val getPriceFetchResult: PublishSubject<Result<List<PriceArray>>> =
        PublishSubject.create<Result<List<PriceArray>>>()

    /**
     * Each call opens a new subscription; earlier ones remain in the container until it is
     * cleared.
     */
    override fun getPriceArray() {

        getPriceFetchResult.loading(true)

        local.priceArray
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { response ->

                    getPriceFetchResult.success(response)

                },
                { error ->
                    handleError(getPriceFetchResult, error)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Pushes the failure to observers first, then logs its message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
