/*
 * Starts buy and rate requests and reports their progress through two PublishSubjects instead of
 * return values. Each start method pushes a loading state, runs the remote Single through
 * performOnBackOutOnMain with the injected scheduler, then pushes either the success value or, via
 * handleError, a failure. Because PublishSubject does not replay, observers must subscribe via the
 * getters before calling a start method or they miss those states.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.model

import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.settingsorders.OrderResponseSetting
import com.fendetra.modacruzv3.data.request.model.OrderRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import timber.log.Timber

class BuyOrderRepository(
    private val remote: BuyOrderDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : BuyOrderDataContract.Repository {

    /**
     * Created once per repository and shared by every rating call, so overlapping calls report on
     * the same stream with nothing telling them apart.
     */
    private val getBuyOrderRateFetchResult: PublishSubject<Result<BaseBooleanResponse>> =
        PublishSubject.create()

    override fun getGetBuyOrderRateFetchResult(): PublishSubject<Result<BaseBooleanResponse>> =
        getBuyOrderRateFetchResult

    override fun buyOrderRatingResult(request: HashMap<String, Any>) {
        getGetBuyOrderRateFetchResult().loading(true)
        remote.getBuyOrderRating(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    getGetBuyOrderRateFetchResult().success(it)
                },
                {
                    // Catching the error here keeps a failed request from reaching RxJava's global
                    // error handler; the caller learns of it only through the subject.
                    handleError(getGetBuyOrderRateFetchResult(), it)
                })
    }




    private val getBuyOrderFetchResult: PublishSubject<Result<OrderResponseSetting>> =
        PublishSubject.create()

    override fun getGetBuyOrderFetchResult(): PublishSubject<Result<OrderResponseSetting>> =
        getBuyOrderFetchResult

    override fun getBuyOrderResult(body: OrderRequest) {
        getGetBuyOrderFetchResult().loading(true)
        remote.getBuyOrder(body).performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    getGetBuyOrderFetchResult().success(it)
                },
                {
                    handleError(getGetBuyOrderFetchResult(), it)
                })
    }


    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
