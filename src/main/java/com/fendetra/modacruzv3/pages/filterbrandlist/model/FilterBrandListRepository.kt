/*
 * Loads brands for a category and reports progress as Result values on a PublishSubject instead of
 * a return value. getBrands first emits a loading state, then subscribes to the remote Single
 * through the injected scheduler and emits success or failure. The subscription is kept in the
 * shared CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.brand.BrandResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class FilterBrandListRepository(
    private val remote: FilterBrandListDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : FilterBrandListDataContract.Repository {
    override val brandListResponse: PublishSubject<Result<BrandResponse>> = PublishSubject.create()

    override fun getBrands(categoryId: Int) {
        // PublishSubject does not replay, so observers must subscribe to brandListResponse before
        // calling getBrands, or they miss this state and possibly the result.
        brandListResponse.loading(true)
        remote.getBrands(categoryId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                brandListResponse.success(it)
            }, {
                handleError(brandListResponse, it)
            }).addTo(compositeDisposable)
    }

    /**
     * Generic, so any Result subject can report through it. It pushes the failure to the subject
     * first, then logs the localized message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
