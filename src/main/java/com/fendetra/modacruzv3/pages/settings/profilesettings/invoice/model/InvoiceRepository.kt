/*
 * Runs each invoice-settings data request and turns its outcome into Result events on a
 * PublishSubject kept for that operation. Every fetch method first emits a loading state and
 * subscribes to the local or remote source through the scheduler extension. It then emits success
 * or passes the error to handleError. Subscriptions join the shared CompositeDisposable, so
 * disposing it cancels pending work and drops later results. PublishSubject does not replay, so
 * observers must subscribe before calling a fetch method or they miss both the loading and the
 * result events.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.districts.DistrictsResponse
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.init.UserDetail
import com.fendetra.modacruzv3.data.model.login.LoginResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

import timber.log.Timber

class InvoiceRepository(
    private val local: InvoiceDataContract.Local,
    private val remote: InvoiceDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : InvoiceDataContract.Repository {

    /**
     * Each operation has one hot subject, so repeated calls of the same method emit their events
     * interleaved on that subject.
     */
    override val cityListResult = PublishSubject.create<Result<List<City>>>()
    override val districtListResult = PublishSubject.create<Result<DistrictsResponse>>()
    override val userDetailFetchResult = PublishSubject.create<Result<UserDetail>>()
    override val saveUserDetailFetchResult = PublishSubject.create<Result<BaseBooleanResponse>>()
    override val getMeResult = PublishSubject.create<Result<LoginResponse>>()

    override fun getMe() {
        getMeResult.loading(true)
        val disposable = remote
            .getMe()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ resultSet ->
                getMeResult.success(resultSet)
            }, { error ->
                handleError(getMeResult, error)
            })
        // Tracking the subscription lets a single dispose or clear of compositeDisposable cancel
        // the request.
        disposable.addTo(compositeDisposable)
    }

    override fun saveUserDetail(request: HashMap<String, String>) {
        saveUserDetailFetchResult.loading(true)
        val disposable = remote
            .saveUserDetail(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ resultSet ->
                saveUserDetailFetchResult.success(resultSet)
            }, { error ->
                handleError(saveUserDetailFetchResult, error)
            })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Cities come from a local Flowable, so each emission it produces, not only the first, is
     * pushed as another success.
     */
    override fun getCities() {
        cityListResult.loading(true)
        val disposable = local
            .getCities()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ resultSet ->
                cityListResult.success(resultSet)
            }, { error ->
                handleError(cityListResult, error)
            })
        disposable.addTo(compositeDisposable)
    }

    override fun getUserDetail() {

    }

    override fun getDistricts(cityId: String) {
        districtListResult.loading(true)
        val disposable = remote
            .getDistrictById(cityId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ resultSet ->
                districtListResult.success(resultSet)
            }, { error ->
                handleError(districtListResult, error)
            })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Every fetch method shares this path: the failure goes to the failing operation's subject,
     * and the message is logged through Timber.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
