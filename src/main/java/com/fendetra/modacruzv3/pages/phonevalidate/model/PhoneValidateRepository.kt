/*
 * Loads the validate link from local storage and republishes it as Result values on a
 * PublishSubject. Each getValidateLink call first emits loading, then subscribes to the local
 * Flowable. Every value becomes success and an error becomes failed. The subscription goes into
 * the injected CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class PhoneValidateRepository(
    private val local: PhoneValidateDataContract.Local,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : PhoneValidateDataContract.Repository {

    /**
     * A PublishSubject replays nothing, so observers attached after getValidateLink runs miss the
     * loading and link events already sent.
     */
    override val validateLink: PublishSubject<Result<String>> = PublishSubject.create()

    /**
     * Each call adds another subscription, so calling twice leaves two streams feeding the
     * subject.
     */
    override fun getValidateLink() {
        validateLink.loading(true)
        local.validateLink.performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe({ link ->
                validateLink.success(link)
            }, { error ->
                handleError(validateLink, error)
            })
            .addTo(compositeDisposable)
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
