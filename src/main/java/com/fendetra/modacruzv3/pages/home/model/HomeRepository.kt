/*
 * Connects the home screen to its local and remote data sources and reports each operation's
 * progress through its own PublishSubject of Result values. Every operation first emits a loading
 * state, then subscribes to a local or remote RxJava source scheduled through
 * performOnBackOutOnMain with the injected Scheduler, and finally emits success or hands the error
 * to handleError. Observers must subscribe to the subjects returned by the getters before starting
 * an operation, because a PublishSubject keeps no earlier emissions. Every subscription joins the
 * shared CompositeDisposable, so clearing or disposing it cancels pending work.
 */
package com.fendetra.modacruzv3.pages.home.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.deeplink.DeepLinkResponse
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class HomeRepository(
    private val local: HomeDataContract.Local,
    private val remote: HomeDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : HomeDataContract.Repository {


    /**
     * Each subject carries the Result stream of exactly one operation, so concurrent operations
     * never mix their loading, success and failure signals.
     */
    private val deepLinkResult: PublishSubject<Result<DeepLinkResponse>> = PublishSubject.create()

    private val logutFetchResult: PublishSubject<Result<BaseBooleanResponse>> =
        PublishSubject.create()

    private val generalSettingsFetchResult: PublishSubject<Result<GeneralSetting>> =
        PublishSubject.create()

    private val setSelectedGenderResult: PublishSubject<Result<TabListResponse>> =
        PublishSubject.create()

    private val tabInfoResult: PublishSubject<Result<TabListResponse>> = PublishSubject.create()

    private val isInitDataSavedSuccessResult = PublishSubject.create<Result<String>>()

    override fun getDeepLinkResult() = deepLinkResult

    override fun getLogutFetchResult() = logutFetchResult

    override fun getGeneralSettingsFetchResult() = generalSettingsFetchResult

    override fun getSetSelectedGenderResult() = setSelectedGenderResult

    override fun getTabInfoResult() = tabInfoResult

    override fun isInitDataSavedSuccessResult() = isInitDataSavedSuccessResult

    /**
     * Loading is emitted before the request is subscribed, so an observer sees loading ahead of
     * this call's success or failure.
     */
    override fun getDeepLinkUrl(url: String) {
        deepLinkResult.loading(true)
        remote.getDeeplinkUrl(url)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { response ->
                    deepLinkResult.success(response)
                },
                { error ->
                    handleError(deepLinkResult, error)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Unlike the other operations, this reads from the local source only, so it needs no network
     * and reflects whatever getAndSetInitData last stored.
     */
    override fun getGeneralSettings() {
        generalSettingsFetchResult.loading(true)
        local.getGeneralSettings()
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { setting ->
                    generalSettingsFetchResult.success(setting)
                },
                { error ->
                    handleError(generalSettingsFetchResult, error)
                }
            )
            .addTo(compositeDisposable)
    }


    /**
     * The response is forwarded unchanged; any session clean-up after logout is left to whoever
     * observes logutFetchResult.
     */
    override fun getLogOut(body: LogoutRequest) {
        logutFetchResult.loading(true)
        remote.getLogOut(body)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { response ->
                    logutFetchResult.success(response)
                },
                { error ->
                    handleError(logutFetchResult, error)
                }
            ).addTo(compositeDisposable)
    }

    override fun getAndSetInitData() {
        isInitDataSavedSuccessResult.loading(true)
        // The 40000 ms timeout covers the fetch together with the clear and save in map; exceeding
        // it fails the stream, which is logged by doOnError and then routed to handleError.
        remote.getInitData()
            .map {
                // wipe the cached tables before the fresh init data is stored
                local.clearAllTables()
                // Saving only after the clear leaves the tables holding just this response; if
                // saving throws, the error reaches handleError with the tables already wiped.
                local.saveInitData(it)
                it
            }
            .timeout(40000L, TimeUnit.MILLISECONDS)
            .doOnError { Timber.e(it) }
            .performOnBackOutOnMain(scheduler).subscribe(
                { data ->
                    PrefUtil.putString(PrefUtil.DB_VERSION, data.version!!)

                    // The success value is the same version string just written under DB_VERSION,
                    // so observers and preferences agree.
                    isInitDataSavedSuccessResult.success(data.version!!)
                },
                { error ->
                    handleError(isInitDataSavedSuccessResult, error)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * rootGenderMode is passed to the remote call unchanged; no range is checked here.
     */
    override fun getTabInfo(rootGenderMode: Int) {
        tabInfoResult.loading(true)
        remote.getTabInfo(rootGenderMode)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { response ->
                    tabInfoResult.success(response)
                },
                { error ->
                    handleError(tabInfoResult, error)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * The server answers with a TabListResponse, so observers of setSelectedGenderResult receive
     * tab data, not just an acknowledgement.
     */
    override fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest) {
        setSelectedGenderResult.loading(true)
        remote.setSelectedApplicationGenderMode(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { response ->
                    setSelectedGenderResult.success(response)
                },
                { error ->
                    handleError(setSelectedGenderResult, error)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Observers receive the full Throwable through failed, while the log keeps only its localized
     * message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
