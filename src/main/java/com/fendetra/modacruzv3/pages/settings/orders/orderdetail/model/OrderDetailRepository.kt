/*
 * Runs the two fetches of the order detail screen and publishes their progress and outcome on
 * PublishSubjects. Each trigger method marks its subject as loading, subscribes to the local or
 * remote source through the scheduler, and then emits success or passes the error to handleError.
 * A PublishSubject delivers only to observers that are already subscribed, so callers must
 * subscribe through the result getters before they trigger a fetch.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.orderdetail.OrderDetailResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class OrderDetailRepository(
    private val local: OrderDetailDataContract.Local,
    private val remote: OrderDetailDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : OrderDetailDataContract.Repository {

    private val generalSettingsFetchResult = PublishSubject.create<Result<GeneralSetting>>()
    private val getOrderDetailFetchResult = PublishSubject.create<Result<OrderDetailResponse>>()

    override fun getGeneralSettingsFetchResult(): PublishSubject<Result<GeneralSetting>> {
        return generalSettingsFetchResult
    }

    override fun getGetOrderDetailFetchResult(): PublishSubject<Result<OrderDetailResponse>> {
        return getOrderDetailFetchResult
    }

    /**
     * If orderId cannot be parsed, the exception from remote.getOrderDetail reaches the caller
     * after loading has already been emitted, and it does not pass through handleError.
     */
    override fun orrderDetailResult(orderId: String) {
        getGetOrderDetailFetchResult().loading(true)

        remote.getOrderDetail(orderId)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    getGetOrderDetailFetchResult().success(it)
                },
                {
                    handleError(getGetOrderDetailFetchResult(), it)
                }
            )

    }

    override fun getGeneralSettings() {
        getGeneralSettingsFetchResult().loading(true)


        // Each item the Flowable emits becomes a success event; this subscription is added to
        // compositeDisposable, so a clear in handleError caused by either fetch also ends it.
        local.getGeneralSettings()
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    getGeneralSettingsFetchResult().success(it)
                },
                {
                    handleError(getGeneralSettingsFetchResult(), it)
                }
            ).addTo(compositeDisposable)

    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        // clear disposes every subscription that compositeDisposable holds at that moment but
        // leaves it usable, so a later fetch can still add new subscriptions to it.
        compositeDisposable.clear()
    }
}
