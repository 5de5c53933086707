/*
 * Turns search-box text into throttled keyword-suggestion requests. onOmnibarInputStateChanged
 * pushes trimmed text into a relay, and the pipeline built by configureAutoComplete debounces and
 * deduplicates it. Each query that survives goes to the repository, whose result stream is exposed
 * as searchResult. configureAutoComplete must run before input arrives, because a PublishRelay
 * drops values that have no subscriber.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay2.PublishRelay
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model.SearchUserDataContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.concurrent.TimeUnit

class SearchUserViewModel(
    private val repo: SearchUserDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
): ViewModel() {

    val searchResult: LiveData<Result<SuggestedKeywordResultResponse>> by lazy { toLiveData(repo.searchResults, compositeDisposable) }
    private val autoCompletePublishSubject = PublishRelay.create<String>()

    /**
     * With the default 300 ms, typing "ab" then "abc" 100 ms apart sends only "abc", once 300 ms
     * pass without new input.
     */
    fun configureAutoComplete(timeout: Long = 300L) {
        // distinctUntilChanged compares the already-trimmed text, so "abc " arriving after "abc"
        // triggers no second request.
        autoCompletePublishSubject
            .debounce(timeout, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getSearchResult(it) },
                {e -> Timber.w(e, "Failed to get search results")})
    }

    private fun getSearchResult(queryTxt: String): Unit = repo.getKeySuggestion(queryTxt)

    fun onOmnibarInputStateChanged(query: String) {
        autoCompletePublishSubject.accept(query.trim())
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroySearchUserComponent()
    }
}
