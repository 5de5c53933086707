/*
 * Repository that runs each cargo update request and reports its progress through PublishSubjects
 * instead of return values. Each fetch method first emits a loading state, then subscribes to a
 * remote Single or the local Flowable, and maps the outcome to success or, through handleError, to
 * failure. Every subscription is added to the one CompositeDisposable all methods share, so
 * clearing that container cancels pending work.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.init.CargoCompany

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class UpdateCargoRepository(
    private val local: UpdateCargoDataContract.Local,
    private val remote: UpdateCargoDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : UpdateCargoDataContract.Repository {

    /**
     * PublishSubject replays nothing, so an observer that subscribes after a fetch starts misses
     * its loading state, and one that subscribes late misses the result too.
     */
    override val getCargoCompanyFetchResult: PublishSubject<Result<List<CargoCompany>>> =
        PublishSubject.create()
    override val getApproveProductFetchResult: PublishSubject<Result<BaseBooleanResponse>> =
        PublishSubject.create()
    override val updateCargoFetchResult: PublishSubject<Result<BaseBooleanResponse>> =
        PublishSubject.create()

    override fun getApproveProduct(aproveMap: HashMap<String, String>) {
        // Loading is emitted synchronously, before the request is even built, so it reaches
        // observers ahead of the outcome.
        getApproveProductFetchResult.loading(true)
        remote.getApproveProduct(aproveMap)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                getApproveProductFetchResult.success(response)
            }, { e -> handleError(getApproveProductFetchResult, e) })
            .addTo(compositeDisposable)
    }

    override fun getCargoConpanies() {
        getCargoCompanyFetchResult.loading(true)
        // Each call subscribes again, adding another subscription to the container.
        local.getCaroCompany()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ list ->
                getCargoCompanyFetchResult.success(list)
            }, { e -> handleError(getCargoCompanyFetchResult, e) })
            .addTo(compositeDisposable)
    }

    override fun updateCargo(cargoMap: HashMap<String, String>) {
        updateCargoFetchResult.loading(true)
        remote.updateCargo(cargoMap)

            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                updateCargoFetchResult.success(response)
            }, { e ->

                handleError(updateCargoFetchResult, e) })
            .addTo(compositeDisposable)
    }

    /**
     * Shared error path for all three fetches: observers see the failure, and Timber records the
     * localized message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

}
