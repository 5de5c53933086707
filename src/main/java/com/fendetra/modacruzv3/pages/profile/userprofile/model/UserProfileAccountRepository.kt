/*
 * Turns the remote profile Single and the six local link Flowables into streams of Result values
 * on PublishSubjects. Each fetch method first calls loading(true) on its subject. It then
 * subscribes to its source through performOnBackOutOnMain with the injected scheduler, routing
 * each emitted value to success and any error to handleError. Every subscription is passed to
 * addTo with the shared CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.myprofile.MyProfileResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class UserProfileAccountRepository constructor(
    private val remote: UserProfileAccountContract.Remote,
    private val local: UserProfileAccountContract.Local,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : UserProfileAccountContract.Repository {
    /**
     * A PublishSubject replays nothing, so observers must subscribe before getUserProfile is
     * called or they miss its loading, success and failure values.
     */
    override val userProfileFetchResult: PublishSubject<Result<MyProfileResponse>> =
        PublishSubject.create()

    override fun getUserProfile() {
        userProfileFetchResult.loading(true)
        // Reading this property asks the remote source for a fresh Single on each call. A Single
        // ends with one value or one error, so the subject gets exactly one success or one failure
        // per call.
        remote.userProfileAccunt
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { response ->
                    userProfileFetchResult.success(response)
                },
                {
                    handleError(userProfileFetchResult, it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Generic, so every subject, whatever its value type, shares one failure path: failed is
     * called on that subject first, then the error's localized message is logged.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

    /**
     * Like each link subject below, it replays nothing and is fed only by its matching fetch
     * method.
     */
    override val promotedListingLink: PublishSubject<Result<String>> = PublishSubject.create()

    /**
     * Each call starts a new subscription without disposing the previous one, so two calls leave
     * two subscriptions feeding this same subject.
     */
    override fun fetchPromotedListingLink() {
        promotedListingLink.loading(true)
        // Unlike the remote Single, a Flowable can emit more than once, and each emission calls
        // success again until it fails or is disposed. doOnError logs the full throwable, then
        // handleError logs its message as well.
        local.promotedListingLink
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                {
                    promotedListingLink.success(it)
                },
                {
                    handleError(promotedListingLink, it)
                }
            ).addTo(compositeDisposable)
    }

    override val promotedListingHistoryLink: PublishSubject<Result<String>> = PublishSubject.create()

    override fun fetchPromotedListingHistoryLink() {
        promotedListingHistoryLink.loading(true)
        local.promotedListingHistoryLink
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                {
                    promotedListingHistoryLink.success(it)
                },
                {
                    handleError(promotedListingHistoryLink, it)
                }
            ).addTo(compositeDisposable)
    }

    override val orderSoldLink: PublishSubject<Result<String>> = PublishSubject.create()

    override fun fetchOrderSoldLink() {
        orderSoldLink.loading(true)
        local.orderSoldLink
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                {
                    orderSoldLink.success(it)
                },
                {
                    handleError(orderSoldLink, it)
                }
            ).addTo(compositeDisposable)
    }

    override val orderBoughtLink: PublishSubject<Result<String>> = PublishSubject.create()

    override fun fetchOrderBoughtLink() {
        orderBoughtLink.loading(true)
        local.orderBoughtLink
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                {
                    orderBoughtLink.success(it)
                },
                {
                    handleError(orderBoughtLink, it)
                }
            ).addTo(compositeDisposable)
    }

    override val supportInfoLink: PublishSubject<Result<String>> = PublishSubject.create()

    override fun fetchSupportInfoLink() {
        supportInfoLink.loading(true)
        local.supportInfoLink
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                {
                    supportInfoLink.success(it)
                },
                {
                    handleError(supportInfoLink, it)
                }
            ).addTo(compositeDisposable)
    }

    override val memberTransactionsLink: PublishSubject<Result<String>> = PublishSubject.create()

    override fun fetchMemberTransactionsLink() {
        memberTransactionsLink.loading(true)
        // Follows the same pattern as the other link fetches, reading the member transactions link
        // from the local source.
        local.memberTransactionsLink
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                {
                    memberTransactionsLink.success(it)
                },
                {
                    handleError(memberTransactionsLink, it)
                }
            ).addTo(compositeDisposable)
    }
}
