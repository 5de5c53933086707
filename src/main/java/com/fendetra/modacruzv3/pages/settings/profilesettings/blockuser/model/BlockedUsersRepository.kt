/*
 * Repository that runs the blocked-users list and unblock requests through Remote and reports each
 * stage on a PublishSubject of Result. Each call first marks its subject as loading. It then
 * subscribes to the Single through performOnBackOutOnMain with the injected Scheduler, and ends
 * with success or, through handleError, failure. Subscriptions go into the CompositeDisposable
 * shared with the view model factory. Observers must subscribe to a subject before calling its
 * method, because a PublishSubject does not replay.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.blockedusers.BlockedUsersResponse
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersDataContract.Remote
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersDataContract.Repository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class BlockedUsersRepository(private val remote: Remote,
                             private val scheduler: Scheduler,
                             private val compositeDisposable: CompositeDisposable)
: Repository {

    override val blockedUsersrRemoveFetchresult : PublishSubject<Result<BaseBooleanResponse>> = PublishSubject.create()
    override fun getRemoveBlockedUSers(blockedUsersId: Int) {
        // Loading is emitted before the request is made, so a subscriber sees it ahead of the
        // response or error.
        blockedUsersrRemoveFetchresult.loading(true)
        val disposable = remote.getRemoveBloeckUsers(blockedUsersId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                blockedUsersrRemoveFetchresult.success(response)
            }, { e ->
                handleError(blockedUsersrRemoveFetchresult, e)
            })

        disposable.addTo(compositeDisposable)
    }

    override val blockedUsersFetchResult : PublishSubject<Result<BlockedUsersResponse>> = PublishSubject.create()
    override fun getBlockedUsers() {
        blockedUsersFetchResult.loading(true)
        val disposable = remote.getBlockedUsers()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                blockedUsersFetchResult.success(response)
                }, { e ->
                handleError(blockedUsersFetchResult, e)
            })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Both requests share this handler: it emits the failure on the given subject, then logs the
     * error message with Timber.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
