/*
 * Each request publishes a loading state and then either a success or a failure into its own
 * PublishSubject, and observers read these subjects instead of getting return values. The three
 * link lookups and the fast-sale link come from the local source, while the profile and bulk-order
 * discount data come from the remote source. Every subscription runs through
 * performOnBackOutOnMain with the injected scheduler and is added to the shared
 * compositeDisposable, so disposing that container cancels any pending request. PublishSubjects do
 * not replay, so a screen must subscribe before it starts a fetch or it misses the loading and
 * result events.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The compositeDisposable is supplied from outside and this class never clears it, so its owner
 * decides how long subscriptions live.
 */
class MyWardrobeRepository(
    private val remote: MyWardrobeDataContract.Remote,
    private val local: MyWardrobeDataContract.Local,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) :
    MyWardrobeDataContract.Repository {

    /**
     * There is one subject per operation, so concurrent fetches of different kinds never mix their
     * results on a shared stream.
     */
    override val fastSaleListingLink= PublishSubject.create<Result<String>>()
    override val wardrobeStatisticsLink= PublishSubject.create<Result<String>>()
    override val bulkSalesDefineLink= PublishSubject.create<Result<String>>()
    override val bulkOrderDiscountsResult= PublishSubject.create<Result<BulkOrderDiscountsResponse>>()
    override val promotedListingLink= PublishSubject.create<Result<String>>()
    override val useProfileWardropeFetchResult = PublishSubject.create<Result<UserProfileResponse>>()

    /**
     * getWardrobeStatisticsLink s data from the local data source
     */
    override fun fetchWardrobeStatisticsLink() {
        // The loading event is emitted before subscribing, so observers see it ahead of any
        // result, even when the local source answers immediately.
        wardrobeStatisticsLink.loading(true)
        local.getWardrobeStatisticsLink()
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe({
                wardrobeStatisticsLink.success(it)
            }, {
                // Errors here reach Timber twice: once in doOnError with the throwable and once
                // inside handleError with its message.
                handleError(wardrobeStatisticsLink, it)
            })
            .addTo(compositeDisposable)
    }


    /**
     * getFastSaleListingLink s data from the local data source
     */
    override fun fetchFastSaleListingLink() {
        fastSaleListingLink.loading(true)
        local.getFastSaleListingLink()
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe({
                fastSaleListingLink.success(it)
            }, {
                handleError(fastSaleListingLink, it)
            })
            .addTo(compositeDisposable)
    }


    /**
     * getPromotedListingLink`s data from the local data source
     *
     */

    override fun fetchPromotedListingLink() {
        promotedListingLink.loading(true)
        local.getPromotedListingLink()
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe({
                promotedListingLink.success(it)
            }, {
                handleError(promotedListingLink, it)
            })
            .addTo(compositeDisposable)
    }

    /**
     * Unlike the local fetches there is no doOnError step, so handleError does the only logging; a
     * null username is passed to the remote unchanged.
     */
    override fun getUserProfileWardrope(userId: Int, username: String?) {
        useProfileWardropeFetchResult.loading(true)
        this.remote.getUserProfileWardrope(userId,username)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    useProfileWardropeFetchResult.success(it)
                },
                {
                    handleError(useProfileWardropeFetchResult, it)
                })
            .addTo(compositeDisposable)
    }

    /**
     * getBulkSalesDefineLink`s data from the local data source
     */
    override fun fetchBulkSalesDefineLink() {
        bulkSalesDefineLink.loading(true)
        local.getBulkSalesDefineLink()
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe({
                bulkSalesDefineLink.success(it)
            }, {
                handleError(bulkSalesDefineLink, it)
            })
            .addTo(compositeDisposable)
    }

    /**
     * getBulkOrderDiscounts from API
     */
    override fun getBulkOrderDiscounts(accountId: Int?) {
        // A null accountId is not checked here and goes to the remote call as it is.
        bulkOrderDiscountsResult.loading(true)
        remote.getBulkOrderDiscounts(accountId)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    bulkOrderDiscountsResult.success(it)
                },
                {
                    handleError(bulkOrderDiscountsResult, it)
                })
            .addTo(compositeDisposable)
    }

    /**
     * Used to handle observable error
     *
     * @param result: The Publish Subject to store the result
     * @param error: Throwable error object
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        // The failure is pushed before logging, so subscribers are notified even if the logging
        // step throws.
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

}
