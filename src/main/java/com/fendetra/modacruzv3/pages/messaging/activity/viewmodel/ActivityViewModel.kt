/*
 * Holds the screen's state for the UI. Fetch requests go to the repository. Their outcome comes
 * back only through userNewsResult, because getUserNews returns nothing.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import com.fendetra.modacruzv3.pages.messaging.activity.model.ActivityDataContract

import io.reactivex.disposables.CompositeDisposable

class ActivityViewModel(
        val repository: ActivityDataContract.Repository,
        private val compositeDisposable: CompositeDisposable
): ViewModel() {
    /**
     * Built on first read, so the subject is bridged to LiveData once per view model. Values
     * emitted before that bridge subscribes are not replayed.
     */
    val userNewsResult: LiveData<Result<NewUserFeedsResponse>> by lazy {
        repository.userNewsFetchResult.toLiveData(compositeDisposable)
    }

    fun getUserNews(type: Int) {
        repository.getUserNews(type)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs once, when the owning scope is finished for good, and ties the component teardown
        // to that point.
        ComponentManager.destroyActivityComponent()
    }
}
