/*
 * Runs a keyword suggestion request and reports its progress through a PublishSubject of Result
 * values: loading first, then success or failure. The request runs off the main thread and
 * delivers its result on the main thread. Each subscription is added to the CompositeDisposable,
 * so disposing it drops pending work.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model

import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class SearchUserRepository(
        private val remote: SearchUserDataContract.Remote,
        private val local: SearchUserDataContract.Local,
        private val scheduler: Scheduler,
        private val compositeDisposable: CompositeDisposable

) : SearchUserDataContract.Repository {

    /**
     * A PublishSubject does not replay, so observers must subscribe before getKeySuggestion is
     * called or they miss its events.
     */
    override val searchResults: PublishSubject<Result<SuggestedKeywordResultResponse>> =
            PublishSubject.create()

    override fun getKeySuggestion(queryTxt: String) {
        // Emitted before the request starts, so observers see the loading state first.
        searchResults.loading(true)
        remote.searchResult(queryTxt)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ items ->
                    searchResults.success(items)
                }, { e ->
                    handleError(searchResults, e)
                })
                .addTo(compositeDisposable)
    }

    override fun <T : Any> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        Timber.e(error.localizedMessage)
        result.failed(error)
    }
}
