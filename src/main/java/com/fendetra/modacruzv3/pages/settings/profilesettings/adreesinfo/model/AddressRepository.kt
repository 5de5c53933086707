/*
 * Runs the address screen's two requests and turns each into a stream of Result values on a
 * PublishSubject. Each method first calls loading(true) on its subject, then subscribes to the
 * Remote call through performOnBackOutOnMain with the injected scheduler. A success goes to
 * success, and any error goes to handleError. Each subscription joins the injected
 * CompositeDisposable, so clearing it stops any pending result from being published.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

import timber.log.Timber

class AddressRepository(private val remote: AddressDataContract.Remote,
                       private val scheduler: Scheduler,
                       private val compositeDisposable: CompositeDisposable) : AddressDataContract.Repository {

    /**
     * A PublishSubject keeps no last value, so only observers already subscribed when a value is
     * emitted receive it.
     */
    override val changeUserAddressFetchResult: PublishSubject<Result<BaseBooleanResponse>> = PublishSubject.create()

    override val getMeResult: PublishSubject<Result<LoginResponse>> = PublishSubject.create()

    override fun getMe() {
        getMeResult.loading(true)
        remote.getMe()
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    getMeResult.success(it)
                }, {
                    handleError(getMeResult, it)
                }).addTo(compositeDisposable)
    }

    override fun getChangeUserAddress(request: HashMap<String, String>) {
        changeUserAddressFetchResult.loading(true)
        remote.changeUserAddress(request)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    changeUserAddressFetchResult.success(it)
                }, {
                    handleError(changeUserAddressFetchResult, it)
                }).addTo(compositeDisposable)
    }


    /**
     * Only the error's localizedMessage is logged through Timber, not the throwable itself, so no
     * stack trace is recorded here.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
