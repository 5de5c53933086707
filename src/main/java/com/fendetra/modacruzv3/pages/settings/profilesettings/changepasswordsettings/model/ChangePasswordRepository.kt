/*
 * Runs the change-password request and reports its progress through a PublishSubject of Result
 * values. getChangePassword first emits a loading state, then subscribes to the remote Single,
 * emitting success or failed. Each subscription is added to the shared CompositeDisposable, so
 * disposing that container cancels a request still in flight.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import timber.log.Timber

class ChangePasswordRepository(
    private val remote: ChangePasswordDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : ChangePasswordDataContract.Repository {


    /**
     * A PublishSubject replays nothing, so observers must subscribe before getChangePassword runs
     * or they miss the states.
     */
    private val changePasswordFetchResult: PublishSubject<Result<BaseBooleanResponse>> =
        PublishSubject.create()

    override fun getChangePasswordFetchResult(): PublishSubject<Result<BaseBooleanResponse>> {
        return changePasswordFetchResult
    }

    /**
     * Each call starts a separate request; calling twice sends two requests that emit into the
     * same subject.
     */
    override fun getChangePassword(body: HashMap<String, String>) {
        // Emitted before subscribing, so observers see the loading state ahead of any response or
        // error.
        changePasswordFetchResult.loading(true)
        remote.changePassword(body)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                changePasswordFetchResult.success(response)
            },
                {
                    // Any error from the Single lands here, including network failures.
                    handleError(changePasswordFetchResult, it)
                }).addTo(compositeDisposable)
    }


    /**
     * Pushes the failure into the subject before logging, so observers get it even if logging
     * fails.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
