/*
 * Runs each Remote request through performOnBackOutOnMain and reports its progress through that
 * request's own PublishSubject: first a loading(true) event, then either success with the response
 * or failed with the error. Every subscription goes into the injected CompositeDisposable, so
 * disposing it cancels in-flight calls and their later emissions. getMyFilter chains into
 * getOnboardsSegments, so one call fills both the filter subject and the segment subject.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterBrandResponse
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterResponse
import com.fendetra.modacruzv3.data.model.usersizebrands.SaveUserSizeBrandsResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class SpecialForMeRepository(
    private val remote: SpecialForMeDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : SpecialForMeDataContract.Repository {

    override val myFilterResult = PublishSubject.create<Result<SpecialForMeFilterResponse>>()
    override val onboardSegmentsResult =
        PublishSubject.create<Result<SpecialForMeFilterBrandResponse>>()
    override val saveResult = PublishSubject.create<Result<SaveUserSizeBrandsResponse>>()

    override fun getMyFilter() {
        myFilterResult.loading(true)
        remote.getMyFilter()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ myFilterResult.success(it).also { getOnboardsSegments() } }, {
                handleError(myFilterResult, it)
            }).addTo(compositeDisposable)
    }

    override fun saveSpecialForMeInfo(segments: List<String>, sizeIds: List<String>) {
        // Loading is emitted on the caller's thread before the request is even subscribed.
        saveResult.loading(true)
        remote.saveSpecialForMeInfo(segments, sizeIds).performOnBackOutOnMain(scheduler)
            .subscribe({
                saveResult.success(it)
            }, {
                handleError(saveResult, it)
            }).addTo(compositeDisposable)

    }

    override fun getOnboardsSegments() {
        onboardSegmentsResult.loading(true)
        remote.getOnboardsSegments().performOnBackOutOnMain(scheduler)
            .subscribe({
                onboardSegmentsResult.success(it)
            }, {
                handleError(onboardSegmentsResult, it)
            }).addTo(compositeDisposable)
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        // Logs only the message text, not the stack trace, while the subject receives the full
        // Throwable.
        Timber.e(error.localizedMessage)
    }
}
