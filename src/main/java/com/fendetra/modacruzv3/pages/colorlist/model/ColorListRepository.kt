/*
 * Turns the local color Flowable into Result events on a PublishSubject. It first pushes a loading
 * event, then a success for each emitted list, or on error a failure plus a log line. The
 * subscription is added to the injected CompositeDisposable, so clearing that container stops
 * further events.
 */
package com.fendetra.modacruzv3.pages.colorlist.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.Color
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class ColorListRepository(private val local: ColorListDataContract.Local,
                          private val scheduler: Scheduler,
                          private val compositeDisposable: CompositeDisposable)

    : ColorListDataContract.Repository {

    /**
     * A PublishSubject replays nothing, so observers that subscribe after getColors runs miss the
     * loading event and any list already pushed.
     */
    override val colorListResult = PublishSubject.create<Result<List<Color>>>()

    override fun getColors() {

        colorListResult.loading(true)

        // Each call adds another subscription, so calling twice leaves two streams that both feed
        // colorListResult.
        local.getColors().performOnBackOutOnMain(scheduler)
                .subscribe({
                    colorListResult.success(it)
                }, {
                    handleError(colorListResult, it)
                }).addTo(compositeDisposable)
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

}
