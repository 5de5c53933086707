/*
 * Runs each brand-list load and republishes its outcome through one PublishSubject per kind of
 * data. Every get method marks its subject as loading, subscribes to the local or remote source
 * through performOnBackOutOnMain, then routes each item to success and any error to handleError.
 * Subscriptions go into the injected CompositeDisposable, so clearing it stops them. The subjects
 * replay nothing, so an observer has to be subscribed before a get call to see that call's loading
 * state and result.
 */
package com.fendetra.modacruzv3.pages.brandlist.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.productmodel.ModelResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class BrandListRepository(
    private val local: BrandListDataContract.Local,
    private val remote: BrandListDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : BrandListDataContract.Repository {

    override val modelListResult: PublishSubject<Result<ModelResponse>> = PublishSubject.create()
    override val generalSettingsFetchResult: PublishSubject<Result<GeneralSetting>> = PublishSubject.create()
    override val brandListResult: PublishSubject<Result<List<Brand>>> = PublishSubject.create()

    /**
     * Used by all three loads: marks the given subject failed with the error, then logs the
     * error's localized message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

    override fun getModels(brandId: Int) {
        // Loading is published before the request is subscribed, so observers see it even if the
        // Single finishes at once.
        modelListResult.loading(true)
        remote.getModels(brandId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                modelListResult.success(it)
            }, {
                handleError(modelListResult, it)
            }).addTo(compositeDisposable)
    }

    override fun getBrands() {
        brandListResult.loading(true)
        // A Flowable may emit many times; each emission becomes another success, and the
        // subscription lasts until the disposable is cleared, so calling getBrands again adds a
        // second subscription.
        local.getBrands()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                brandListResult.success(it)
            }, { error ->
                handleError(brandListResult, error)
            }).addTo(compositeDisposable)
    }

    override fun getGeneralSettings() {
        generalSettingsFetchResult.loading(true)
        local.getGeneralSettings()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                generalSettingsFetchResult.success(it)
            }, { error ->
                handleError(generalSettingsFetchResult, error)
            }).addTo(compositeDisposable)
    }
}
