/*
 * Exposes the repository's feed states to the UI as LiveData and forwards fetch requests, so
 * results arrive on the LiveData rather than as return values. Clearing the view model tears down
 * the messaging comments component.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import com.fendetra.modacruzv3.pages.messaging.comments.model.CommentsDataContract

import io.reactivex.disposables.CompositeDisposable

class CommentsViewModel(
    val repository: CommentsDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Built lazily, so the subject is bridged only once, on first access, using the shared
     * composite disposable.
     */
    val userFeedsResult: LiveData<Result<NewUserFeedsResponse>> by lazy {
        repository.userFeedsFetchResult.toLiveData(compositeDisposable)
    }

    fun getUserNews(type: Int) {
        repository.getUserFeeds(type)
    }

    override fun onCleared() {
        super.onCleared()
        ComponentManager.destroyMessagingCommentsComponent()
    }
}
