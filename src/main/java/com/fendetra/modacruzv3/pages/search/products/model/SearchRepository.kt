/*
 * Connects the remote and local search sources to four PublishSubjects, which the view model
 * exposes as LiveData. Each fetch method calls loading(true) on its subject and runs the source
 * through performOnBackOutOnMain with the injected scheduler. It then passes the value to success
 * or the error to handleError, and keeps the subscription in the shared CompositeDisposable. A
 * PublishSubject replays nothing, so an observer attached after a fetch starts misses that fetch's
 * emissions. Save, delete and clear calls go straight to the local source and emit nothing.
 */
package com.fendetra.modacruzv3.pages.search.products.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class SearchRepository(private val remote: SearchContract.Remote,  private val local: SearchContract.Local, private val scheduler: Scheduler,
                       private val compositeDisposable: CompositeDisposable) : SearchContract.Repository {


    /**
     * Fed by getKeySuggestion with keyword suggestions for a typed, non-empty query.
     */
    private val searchResults : PublishSubject<Result<SuggestedKeywordResultResponse>> = PublishSubject.create()
    /**
     * Fed by getLatestSearchResults; it has the same type as searchResults but is a separate
     * stream, so latest searches and suggestions never arrive on the same subject.
     */
    private val latestSearchResult : PublishSubject<Result<SuggestedKeywordResultResponse>> = PublishSubject.create()
    /**
     * Fed by fetchSearchThrottle with a Float read from the local source.
     */
    private val searchThrottle : PublishSubject<Result<Float>> = PublishSubject.create()
    private val oldSearchResults : PublishSubject<Result<List<SearchDbData>>> = PublishSubject.create()

    /**
     * Nothing is pushed to oldSearchResults here, so a screen listing old searches must call
     * getOldSearchResult again to show the deletion.
     */
    override fun deleteOldSearchData(data: SearchDbData) {
        local.deleteSearchData(data)
    }

    override fun getSearchResults() = searchResults
    override fun getLatestSearchResult() = latestSearchResult

    override fun getSearchThrottle() = searchThrottle

    override fun getOldSearchResults() = oldSearchResults

    override fun getKeySuggestion(queryTxt: String) {

        // Called before subscribing, so the loading state is pushed ahead of this request's
        // outcome.
        searchResults.loading(true)

        remote.searchResult(queryTxt).performOnBackOutOnMain(scheduler)
                .subscribe({
                    getSearchResults().success(it)
                },{
                    handleError(getSearchResults(), it)
                }).addTo(compositeDisposable)

    }

    override fun getLatestSearchResults() {

        latestSearchResult.loading(true)

        remote.getLatestSearchResults().performOnBackOutOnMain(scheduler)
                .subscribe({
                    getLatestSearchResult().success(it)
                },{
                    handleError(getLatestSearchResult(), it)

                }).addTo(compositeDisposable)
    }

    override fun getOldSearchResult() {

        oldSearchResults.loading(true)

        local.getOldSearchData().performOnBackOutOnMain(scheduler)
                .subscribe({
                    oldSearchResults.success(it)
                },{
                    handleError(oldSearchResults, it)
                }).addTo(compositeDisposable)
    }

    override fun addOldSearchData(data: SearchDbData) {
        local.saveSearchData(data)
    }

    override fun fetchSearchThrottle() {

        searchThrottle.loading(true)

        local.getThrottle().performOnBackOutOnMain(scheduler).subscribe({
            searchThrottle.success(it)
        },{
            handleError(searchThrottle, it)
        }).addTo(compositeDisposable)

    }

    /**
     * Shared error path for every fetch: it logs the message with Timber.e, then reports the
     * failure on the same subject the fetch marked as loading.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        Timber.e(error.localizedMessage)
        result.failed(error)
    }

    override fun clearAllSearchData() {
        local.clearAllData()
    }
}
