/*
 * Runs the discount requests and turns each one into a stream of Result values on its own
 * PublishSubject. Each public method first calls loading(true) on its subject and then subscribes
 * to the remote or local source through performOnBackOutOnMain with the injected scheduler. Each
 * value goes to success, and each error goes to handleError. Every subscription is added to the
 * shared CompositeDisposable, so disposing it cancels all pending requests and the local stream
 * together.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.creatediscount.CreateDiscountResponse
import com.fendetra.modacruzv3.data.model.init.DiscountDetail
import com.fendetra.modacruzv3.data.model.totalincome.TotalIncomeResponse
import com.fendetra.modacruzv3.data.request.model.TotalIncomeRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

class DiscountRepository( private val remoteData: DiscountDataContract.Remote,
                          private val local: DiscountDataContract.Local,
                          private val scheduler: Scheduler,
                          private val compositeDisposable: CompositeDisposable): DiscountDataContract.Repository{
    /**
     * No replay: an observer that subscribes after a call misses that call's loading and result
     * emissions.
     */
    override val getApproveFetchResult: PublishSubject<Result<CreateDiscountResponse>> = PublishSubject.create()
    override val getCreateDiscountResoult : PublishSubject<Result<TotalIncomeResponse>> = PublishSubject.create()
    override val discountFetchResult: PublishSubject<Result<DiscountDetail>> = PublishSubject.create()

    /**
     * Each call makes a new, independent subscription, so two quick calls can deliver their
     * results on the same subject in either order.
     */
    override fun getApproveDiscount(discountMap : HashMap<String, String>) {
        getApproveFetchResult.loading(true)
        remoteData.getApproveDiscount(discountMap)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getApproveFetchResult.success(it)
            },{
                handleError(getApproveFetchResult, it)
            }).addTo(compositeDisposable)
    }

    override fun getCreateDiscount(body: TotalIncomeRequest) {
        getCreateDiscountResoult.loading(true)
        remoteData.getCreateDiscount(body)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getCreateDiscountResoult.success(it)
            },{
                handleError(getCreateDiscountResoult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * The local source is a Flowable rather than a Single, so success runs once per emitted
     * DiscountDetail, not once per call.
     */
    override fun getDiscount() {
        discountFetchResult.loading(true)
        local.getDiscount()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                discountFetchResult.success(it)
            },{
                handleError(discountFetchResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Reports the error on the given subject only; the other requests and the local discount
     * stream in the shared CompositeDisposable go on.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
    }
}
