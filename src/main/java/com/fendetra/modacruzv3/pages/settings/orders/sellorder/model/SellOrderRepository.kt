/*
 * Runs a sell order request and reports its progress as Result values on one PublishSubject.
 * getSellOrderResult first emits through the loading extension, then fetches through Remote using
 * the Scheduler threading extension, and finally emits success or routes the error through
 * handleError. Because PublishSubject replays nothing, observers must subscribe before
 * getSellOrderResult is called, or they miss that call's states.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.model

import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.settingsorders.OrderResponseSetting
import com.fendetra.modacruzv3.data.request.model.OrderRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class SellOrderRepository(
    private val remote: SellOrderDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : SellOrderDataContract.Repository {

    override val getSellOrderFetchResult =
        PublishSubject.create<Result<OrderResponseSetting>>()

    override fun getSellOrderResult(body: OrderRequest) {
        getSellOrderFetchResult.loading(true)
        remote.getSellOrderRating(body)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getSellOrderFetchResult.success(it)
            }, {
                handleError(getSellOrderFetchResult, it)
            })
    }

    /**
     * This is generic so that any Result subject can report a failure; the error is emitted to
     * observers first and only then logged.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

}
