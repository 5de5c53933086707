/*
 * Turns the Zendesk data sources into observable state. Each fetch first calls loading(true) on
 * its subject, then subscribes to the local or remote source through performOnBackOutOnMain with
 * the injected scheduler, and finally reports success or failure on that same subject. Every
 * subscription is added to the shared CompositeDisposable, so disposing it stops results from
 * fetches still in progress.
 */
package com.fendetra.modacruzv3.pages.zendesk.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.zendesktickets.ZendeskTicketsResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class ZendeskRepository(
    private val local: ZendeskContract.Local,
    private val remote: ZendeskContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : ZendeskContract.Repository {

    /**
     * There is one subject per fetch, so a ticket-subject observer never sees user or settings
     * results.
     */
    override val ticketSubjectResult = PublishSubject.create<Result<ZendeskTicketsResponse>>()

    override val generalSettingsFetchResult = PublishSubject.create<Result<GeneralSetting>>()

    override val getMeResult = PublishSubject.create<Result<LoginResponse>>()

    /**
     * If getMe is called twice before the first call finishes, both responses arrive on
     * getMeResult in the order they complete.
     */
    override fun getMe() {
        getMeResult.loading(true)

        remote
            .getMe()
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { response -> getMeResult.success(response) },
                { error -> handleError(getMeResult, error) }
            ).addTo(compositeDisposable)
    }

    override fun getGeneralSettings() {
        generalSettingsFetchResult.loading(true)
        
        // The settings source is a Flowable, so this subscription stays open until it completes or
        // is disposed, and each emission is sent again as a success after the single loading call.
        local
            .getGeneralSettings()
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it.message) }
            .subscribe(
                { setting -> generalSettingsFetchResult.success(setting) },
                { error -> handleError(generalSettingsFetchResult, error) }
            ).addTo(compositeDisposable)
    }

    override fun getTicketSubjects() {
        ticketSubjectResult.loading(true)
        
        remote
            .getTicketSubjects()
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it.message) }
            .subscribe(
                { response -> ticketSubjectResult.success(response) },
                { error -> handleError(ticketSubjectResult, error) }
            ).addTo(compositeDisposable)
    }

    /**
     * Pushes the failure to the subject before logging it, so observers are told even if logging
     * fails. The generic T lets all three subjects share this method.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
