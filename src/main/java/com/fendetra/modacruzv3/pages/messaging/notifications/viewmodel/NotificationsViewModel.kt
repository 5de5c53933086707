/*
 * Holds the notifications page's two result streams, user feeds and news, as LiveData, and starts
 * their requests through the repository. The view model owns the disposable that keeps the
 * subscriptions, and clearing the view model also tears down the notifications component.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import com.fendetra.modacruzv3.pages.messaging.notifications.model.NotificationsDataContract

import io.reactivex.disposables.CompositeDisposable

/**
 * The feeds (comments and orders) and the news of the notifications page; each request's outcome
 * arrives on its LiveData.
 */
class NotificationsViewModel(
        val repository: NotificationsDataContract.Repository,
        private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Created on first read, so the repository's feeds stream is converted only once something
     * asks for this LiveData.
     */
    val userFeedsResult: LiveData<Result<NewUserFeedsResponse>> by lazy {
        repository.getUserFeedsFetchResult().toLiveData(compositeDisposable)
    }

    val userNewssResult: LiveData<Result<NewUserFeedsResponse>> by lazy {
        repository.getUserNewsFetchResult().toLiveData(compositeDisposable)
    }

    /**
     * Starts a feeds fetch of the given type; the outcome arrives on userFeedsResult, not as a
     * return value.
     */
    fun getUserFeeds(type: Int) {
        repository.getUserFeeds(type)
    }

    fun getUserNews() {
        repository.getUserNews()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyNotificationsComponent()
    }
}
