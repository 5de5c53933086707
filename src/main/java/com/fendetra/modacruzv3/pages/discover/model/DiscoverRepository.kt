/*
 * Runs discover requests and turns each reply into an item on one of two PublishSubjects. Each
 * Remote Single goes through performOnBackOutOnMain with the injected Scheduler. A success value
 * is emitted with success(), and any error goes through handleError as a failed Result. Every
 * subscription joins the injected CompositeDisposable, so disposing it drops all pending
 * subscriptions. Because the subjects are PublishSubjects, only observers that are already
 * subscribed see a result.
 */
package com.fendetra.modacruzv3.pages.discover.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.discover.DiscoverAllResponse
import com.fendetra.modacruzv3.data.model.discover.DiscoverMainResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class DiscoverRepository(
    private val remote: DiscoverDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : DiscoverDataContract.Repository{

    /**
     * Created once per repository, and the getter returns this same instance every time, so all
     * observers share one stream.
     */
    private val mainDiscoverResult = PublishSubject.create<Result<DiscoverMainResponse>>()

    override fun getMainDiscoverResult(): PublishSubject<Result<DiscoverMainResponse>> = mainDiscoverResult

    private val allDiscoverResult = PublishSubject.create<Result<DiscoverAllResponse>>()

    override fun getAllDiscoverResult(): PublishSubject<Result<DiscoverAllResponse>> = allDiscoverResult


    /**
     * Each call starts a separate request, so overlapping calls may emit their results in any
     * order on the shared subject.
     */
    override fun getMainDiscover(tabId: Int?) {
        remote
            .getMainDiscover(tabId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                mainDiscoverResult.success(it)
            },{ e ->
                handleError(mainDiscoverResult, e)
            }).addTo(compositeDisposable)
    }

    override fun getAllDiscoverList(offset: String, pageSize: String, tabId: Int?) {
        remote
            .getAllDiscoverList(offset,pageSize,tabId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                allDiscoverResult.success(it)
            },{ e ->
                handleError(allDiscoverResult, e)
            }).addTo(compositeDisposable)
    }

    /**
     * Generic over T so both result subjects share this path; the error reaches observers first,
     * and only then is its localized message logged through Timber.
     */
    override fun<T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
