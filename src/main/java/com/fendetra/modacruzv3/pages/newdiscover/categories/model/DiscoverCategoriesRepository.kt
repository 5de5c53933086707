/*
 * Turns the remote and local sources into Result streams. Each trigger first emits loading, then
 * subscribes with work on a background scheduler and output on main. It then pushes success or
 * failure into its own PublishSubject. Every subscription goes into the shared
 * CompositeDisposable, so the owner clears that composite to stop pending work.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class DiscoverCategoriesRepository(
    private val local: DiscoverCategoriesDataContract.Local
    , private val remote: DiscoverCategoriesDataContract.Remote
    , private val scheduler: Scheduler
    , private val compositeDisposable: CompositeDisposable
)
    : DiscoverCategoriesDataContract.Repository {


    override val tabInfoResult = PublishSubject.create<Result<TabListResponse>>()

    override val setSelectedGenderResult = PublishSubject.create<Result<TabListResponse>>()

    override val discoveryLink: PublishSubject<Result<String>> = PublishSubject.create()


    override val getInitJson: PublishSubject<Result<String>> = PublishSubject.create()


    override fun getTabInfo(rootGenderMode: Int) {
        // Loading is emitted on the calling thread before the request starts. A second call while
        // one is pending emits loading again, and both responses later reach the same subject.
        tabInfoResult.loading(true)
        val disposable = remote.getTabInfo(rootGenderMode).performOnBackOutOnMain(scheduler).subscribe({
            tabInfoResult.success(it)
        }, { throwable ->
            handleError(tabInfoResult, throwable)
        })
        disposable.addTo(compositeDisposable)
    }

    override fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest) {
        setSelectedGenderResult.loading(true)
        val disposable = remote.setSelectedApplicationGenderMode(request).performOnBackOutOnMain(scheduler).subscribe({
            setSelectedGenderResult.success(it)
        }, { throwable ->
            handleError(setSelectedGenderResult, throwable)
        })
        disposable.addTo(compositeDisposable)
    }

    override fun fetchDiscoveryLink() {
        discoveryLink.loading(true)
        // The local Flowable may emit many times. Each emission becomes another success on
        // discoveryLink, and the subscription stays open until the composite is cleared. Calling
        // this again adds a second live subscription.
        val disposable = local.discoveryLink.performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe({
                discoveryLink.success(it)
            }, { throwable ->
                handleError(discoveryLink, throwable)
            })
        disposable.addTo(compositeDisposable)
    }


    /**
     * Hands the error to the subject through failed and logs its localized message, which may be
     * null. Nothing is rethrown, so subscribers see the error only as a Result.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

    override fun getInitJson() {}


}
