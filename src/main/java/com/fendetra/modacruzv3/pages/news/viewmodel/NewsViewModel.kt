/*
 * Exposes the repository's feed results as LiveData and triggers fetches; results arrive through
 * userFeedsResult, not as a return value from getUserFeeds.
 */
package com.fendetra.modacruzv3.pages.news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import com.fendetra.modacruzv3.pages.news.model.NewsDataContract

import io.reactivex.disposables.CompositeDisposable

class NewsViewModel  (val repository: NewsDataContract.Repository,
                     private val compositeDisposable: CompositeDisposable) : ViewModel() {
    /**
     * Built on first read and tied to the shared CompositeDisposable; read it before calling
     * getUserFeeds so the subject's emissions are not missed.
     */
    val userFeedsResult: LiveData<Result<NewUserFeedsResponse>> by lazy {
        repository.userFeedsFetchResult.toLiveData(compositeDisposable)
    }
    fun getUserFeeds(){
        repository.getUserNews()
    }

    override fun onCleared() {
        super.onCleared()
        ComponentManager.destroyNewsComponent()
    }
}
