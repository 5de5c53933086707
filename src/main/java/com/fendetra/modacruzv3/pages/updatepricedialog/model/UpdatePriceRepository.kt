/*
 * Turns the dialog's data-source calls into pushed Result values. Each trigger subscribes to a
 * remote Single or a local Flowable, routes it through performOnBackOutOnMain with the shared
 * scheduler, and forwards the value to its own PublishSubject through success, or through failed
 * via handleError. PublishSubjects replay nothing, so the dialog must subscribe to a result getter
 * before calling its trigger, or it misses both the loading state and the outcome. Every
 * subscription is added to the injected CompositeDisposable, whose owner decides when in-flight
 * requests and open local streams are cancelled.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.request.model.UpdatePriceRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class UpdatePriceRepository(
    private val local: UpdatePriceDataContract.Local,
    private val remote: UpdatePriceDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
    ) : UpdatePriceDataContract.Repository {

    /**
     * There is one subject per operation, created once per repository; the getters hand out this
     * same instance, so all subscribers share every emission.
     */
    private val priceRangeResult = PublishSubject.create<Result<PriceRangeResponse>>()
    override fun getPriceRangeResult() = priceRangeResult

    private val productDetailResult = PublishSubject.create<Result<ProductDetailResponse>>()
    override fun getProductDetailResult(): PublishSubject<Result<ProductDetailResponse>> =  productDetailResult

    private val updatePriceResult = PublishSubject.create<Result<BaseBooleanResponse>>()
    override fun getUpdatePriceResult() = updatePriceResult

    private val generalSettingsFetchResult = PublishSubject.create<Result<GeneralSetting>>()
    override fun getGeneralSettingsFetchResult() = generalSettingsFetchResult

    private val commissionArrayResult = PublishSubject.create<Result<List<CommissionArray>>>()
    override fun getCommissionArrayResult() = commissionArrayResult

    /**
     * Unlike the other triggers, this one pushes no loading(true) first, so observers go straight
     * to success or failed. The error is also logged at info level by doOnError before handleError
     * logs it again.
     */
    override fun getProductDetail(productId: Int){
        remote.getProductDetail(productId)
            .performOnBackOutOnMain(scheduler)
            .doOnError{Timber.i(it)}
            .subscribe({response ->
                productDetailResult.success(response)
            }, { error ->
                handleError(productDetailResult, error)
            }).addTo(compositeDisposable)
    }

    override fun getPriceRangeForAddProduct(subCategoryId: String,brandId: String,IsTagged: String) {
        getPriceRangeResult().loading(true)
        remote.getPriceRangeForAddProduct(subCategoryId,brandId,IsTagged)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                priceRangeResult.success(response)
            }, { error ->
                handleError(priceRangeResult, error)
            }).addTo(compositeDisposable)
    }

    override fun getGeneralSettings() {
        getGeneralSettingsFetchResult().loading(true)
        // The local Flowable can emit repeatedly, so this subscription stays open and each new
        // settings value arrives as another success until the composite is cleared. Calling the
        // method again adds a second open subscription.
        local.getGeneralSettings()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ generalSettings ->
                generalSettingsFetchResult.success(generalSettings)
            }, {
                handleError(generalSettingsFetchResult, it)
            }).addTo(compositeDisposable)
    }

    override fun getCommissionArray() {
        commissionArrayResult.loading(true)
        local.getCommissionArray()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ commissionArray ->
                commissionArrayResult.success(commissionArray)
            }, {
                handleError(commissionArrayResult, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Each call starts an independent request, so two quick calls give two results on the same
     * subject, in whatever order the responses arrive.
     */
    override fun updatePriceProduct(updatePriceRequest: UpdatePriceRequest) {
        getUpdatePriceResult().loading(true)
        remote.updatePriceProduct(updatePriceRequest)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                updatePriceResult.success(response)
            }, { error ->
                handleError(updatePriceResult, error)
            }).addTo(compositeDisposable)
    }

    /**
     * This is the shared failure path: the error goes to the given subject through failed, and
     * then its localized message is logged with Timber at error level.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
