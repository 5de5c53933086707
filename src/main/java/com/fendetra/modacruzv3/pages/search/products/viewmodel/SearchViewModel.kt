/*
 * Turns search input into repository calls and exposes the repository's result subjects as
 * LiveData. Text enters through onOmnibarInputStateChanged into a relay, which
 * configureAutoComplete debounces and deduplicates before calling getSearchResult. Other methods
 * forward straight to the repository, and results arrive on the matching LiveData.
 * configureAutoComplete must run before input arrives, and each LiveData must be read before its
 * fetch, because neither the relay nor the subjects replay.
 */
package com.fendetra.modacruzv3.pages.search.products.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay2.PublishRelay
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.pages.search.products.model.SearchContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class SearchViewModel(private val repo: SearchContract.Repository,
                      private val compositeDisposable: CompositeDisposable) : ViewModel() {




    /**
     * Lazy, so the subject becomes LiveData only on first access; that access must come before the
     * repository emits.
     */
    val searchResult : LiveData<Result<SuggestedKeywordResultResponse>> by lazy {
        repo.getSearchResults().toLiveData(compositeDisposable)
    }

    val latestSearchResult : LiveData<Result<SuggestedKeywordResultResponse>> by lazy {
        repo.getLatestSearchResult().toLiveData(compositeDisposable)
    }

    val oldSearchResults : LiveData<Result<List<SearchDbData>>> by lazy {
        repo.getOldSearchResults().toLiveData(compositeDisposable)
    }

    val throttleData : LiveData<Result<Float>> by lazy {
        repo.getSearchThrottle().toLiveData(compositeDisposable)
    }

    private val autoCompletePublishSubject = PublishRelay.create<String>()


    /**
     * With the 300 ms default, typing "sh" and then "shoe" within 300 ms forwards only "shoe" once
     * typing pauses; a later "shoe " is trimmed to "shoe" and dropped by distinctUntilChanged.
     */
    fun configureAutoComplete(timeout: Long = 300L) {
        autoCompletePublishSubject
            .debounce(timeout, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getSearchResult(it)
            }, AutoCompleteErrorLogger)
    }



    fun getSearchResult(queryTxt: String){

        // An empty query shows the latest searches instead of suggestions
        if(queryTxt.isEmpty()){
            repo.getLatestSearchResults()
            return
        }

        repo.getKeySuggestion(queryTxt)

    }


    fun deleteOldSearchData(data: SearchDbData){
        repo.deleteOldSearchData(data)
    }

    fun getThrotteData(){
        repo.fetchSearchThrottle()
    }

    fun fetchOldSearchResults(){
        repo.getOldSearchResult()
    }

    /**
     * Stores the text as the second field of SearchDbData, with every other field null.
     */
    fun addSearchItemToOldResult(data: String){
        repo.addOldSearchData(SearchDbData(null, data, null, null, null))
    }

    fun clearAllOldSearchResult(){
        repo.clearAllSearchData()
    }

    fun callLatestSearchResults() {
        repo.getLatestSearchResults()
    }

    /**
     * clear() disposes every subscription in the injected CompositeDisposable and leaves it
     * reusable; the search component is released afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroySearchComponent()
    }

    fun onOmnibarInputStateChanged(query: String) {
        autoCompletePublishSubject.accept(query.trim())
    }



}
