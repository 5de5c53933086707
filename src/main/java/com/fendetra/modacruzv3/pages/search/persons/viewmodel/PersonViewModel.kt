/*
 * Exposes a person-search screen's repository streams as LiveData and forwards user actions to the
 * repository. Each repository stream becomes a lazily built LiveData tied to the shared
 * CompositeDisposable, so results arrive on these properties while the methods below only start
 * the work. Typed text enters through onOmnibarInputStateChanged, passes the debounced relay set
 * up by configureAutoComplete, and reaches getSearchResult. configureAutoComplete must run before
 * input is pushed, because a PublishRelay keeps no values for later subscribers.
 */
package com.fendetra.modacruzv3.pages.search.persons.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay2.PublishRelay
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.pages.search.persons.model.PersonDataContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.concurrent.TimeUnit

class PersonViewModel  (
    val repository: PersonDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Built on first read, so the conversion and its use of compositeDisposable happen only once
     * the screen reads it; the other result properties follow the same pattern.
     */
    val discoveryUsersResult : LiveData<Result<DiscoverWardobeResponse>> by lazy {
        repository.discoveryUsersResult.toLiveData(compositeDisposable)
    }

    val followUserResult : LiveData<Result<FollowUserResponse>> by lazy {
        repository.followUserResult.toLiveData(compositeDisposable)
    }

    val oldSearchResults : LiveData<Result<List<SearchDbData>>> by lazy {
        repository.oldSearchResults.toLiveData(compositeDisposable)
    }

    val denemeResult : LiveData<Result<String>>  by lazy {
        repository.denemeResult.toLiveData(compositeDisposable)
    }

    val searchResult : LiveData<Result<SuggestedKeywordResultResponse>> by lazy {
        repository.searchResults.toLiveData(compositeDisposable)
    }

    val throttleData : LiveData<Result<Float>> by lazy {
        repository.searchThrottle.toLiveData(compositeDisposable)
    }

    /**
     * A relay never terminates, so accept can be called for every input event without the stream
     * ending.
     */
    private val autoCompletePublishSubject = PublishRelay.create<String>()

    /**
     * Debounce waits for timeout ms of quiet: with 300, quickly typing "s", "sh", "shoe" emits
     * only "shoe". distinctUntilChanged then drops a repeat, so a later "shoe " trimmed to "shoe"
     * makes no new request.
     */
    fun configureAutoComplete(timeout: Long = 300) {
        autoCompletePublishSubject
            .debounce(timeout, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    getSearchResult(it)
                },
                { error ->
                    Timber.w(error, "Failed to get search results")
                })
    }

    fun getSearchResult(queryTxt : String) {
        // An empty query, including one that held only spaces before trimming, asks for the latest
        // searches instead of keyword suggestions.
        if (queryTxt.isEmpty()) {
            repository.getLatestSearchResult(queryTxt)
        } else {
            repository.getKeySuggestion(queryTxt)
        }
    }

    fun getDiscoveryUsers(offset : String, pageSize : String) {
        repository.getDiscoveryUsers(offset, pageSize)
    }

    fun getOldSearchData() {
        repository.getOldSearchResult()
    }

    fun addOldSearchData(userId : Int, title : String, imageUrl : String, isFollowed : Int) {
        repository.addOldSearchData(userId, title, imageUrl, isFollowed)
    }

    fun updateSearchDbData(searchDbData: SearchDbData) {
        repository.updateSearchData(searchDbData)
    }
    fun deleteOldSearchData(data: SearchDbData) {
        repository.deleteOldSearchData(data)
    }

    fun followUser(userId : Int) {
        repository.followUser(userId)
    }

    fun deneme() {
        repository.deneme()
    }

    /**
     * clear() disposes everything in the shared CompositeDisposable but leaves it usable; the
     * person component is then released along with this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyPersonComponent()
    }

    /**
     * Trimming means leading or trailing spaces neither count as a new query nor reach the
     * repository.
     */
    fun onOmnibarInputStateChanged(query: String) {
        autoCompletePublishSubject.accept(query.trim())
    }
}
