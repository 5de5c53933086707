/*
 * Repository that turns each request into events on a PublishSubject. It first emits loading, then
 * subscribes to the local or remote stream through performOnBackOutOnMain with the injected
 * Scheduler. It then emits success, or it routes the error through handleError. Every subscription
 * goes into the shared CompositeDisposable, so whoever clears that container ends these
 * subscriptions. Callers start work through the methods and read results only from the subjects,
 * because nothing is returned directly.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class DiscoverWardrobeRepository(
    private val local: DiscoverWardrobeDataContract.Local,
    private val remote: DiscoverWardrobeDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : DiscoverWardrobeDataContract.Repository {

    override val discoveryUsersResult: PublishSubject<Result<DiscoverWardobeResponse>> = PublishSubject.create()
    override val denemeResult: PublishSubject<Result<String>> = PublishSubject.create()
    override val followUserResult: PublishSubject<Result<FollowUserResponse>> = PublishSubject.create()

    override fun getDiscoveryUsers(offset: String, pageSize: String) {
        // Loading is emitted synchronously before subscribing, so an observer sees it ahead of any
        // success or failure.
        discoveryUsersResult.loading(true)

        remote
            .getDiscoveryUsers(offset, pageSize)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    discoveryUsersResult.success(it)
                },
                {
                    handleError(discoveryUsersResult, it)
                }
            ).addTo(compositeDisposable)
    }


    override fun deneme() {
        denemeResult.loading(true)

        // A Flowable can emit many times, so denemeResult may get a success for each value the DAO
        // stream emits while subscribed. doOnError only logs, and the error still reaches
        // handleError.
        local
            .deneme()
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                {
                    denemeResult.success(it)
                },
                {
                    handleError(denemeResult, it)
                }
            ).addTo(compositeDisposable)
    }

    override fun followUser(userId: Int) {
        followUserResult.loading(true)

        remote.followUser(userId)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    followUserResult.success(it)
                },
                {
                    handleError(followUserResult, it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Emits failed on the given subject and then logs the message; every error path in this class
     * runs both steps.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
