/*
 * Runs product list requests and reports their progress through one shared PublishSubject. Each
 * getProductList call marks the subject as loading, subscribes to the remote Single with the
 * injected Scheduler, and then emits either the response or, through handleError, a logged
 * failure. Every subscription goes into the injected CompositeDisposable, so clearing it drops any
 * request still running.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.model

import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.social.ProductListResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class SocialWardrobeRepository(

    private val remote: SocialWardrobeContract.Remote,

    private val scheduler: Scheduler,

    private val compositeDisposable: CompositeDisposable

) : SocialWardrobeContract.Repository {

    /**
     * A PublishSubject replays nothing, so an observer that subscribes after a request starts
     * misses its loading and result values.
     */
    private val productListResult: PublishSubject<Result<ProductListResponse>> = PublishSubject.create()

    override fun getProductListResult() : PublishSubject<Result<ProductListResponse>> = productListResult

    override fun getProductList(type: Int, offset: Int, pageSize: Int) {

        getProductListResult().loading(true)

        remote.getProductList(type, offset, pageSize)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    getProductListResult().success(it)
                },
                {
                    handleError<ProductListResponse>(getProductListResult(), it)
                }

            ).addTo(compositeDisposable)
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {

        // Only the localized message is logged before the subject is told about the failure.
        Timber.e(error.localizedMessage)

        result.failed(error)
    }
}
