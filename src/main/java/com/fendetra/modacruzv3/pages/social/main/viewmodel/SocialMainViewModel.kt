/*
 * Exposes the social screens' hashtag list and account validation status as LiveData fed by the
 * repository's streams. The get calls ask the repository to load, and the results arrive through
 * the two LiveData values. Both values share one CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.social.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.messaging.hashtag.HashtagResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.pages.social.main.model.SocialMainContract

import io.reactivex.disposables.CompositeDisposable

/**
 * The social feed's hashtags and the account validation status that gates posting and
 * commenting; the feed and the post detail both use it.
 */
class SocialMainViewModel(
        val repository: SocialMainContract.Repository,
        private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Built on first read, so the subscription to the repository stream starts only when something
     * first touches this property.
     */
    val hashtagListResult: LiveData<Result<HashtagResponse>> by lazy {
        repository.hashtagListResult.toLiveData(compositeDisposable)
    }

    val accountValidationStatusResult: LiveData<Result<ValidationResponse>> by lazy {
        repository.accountValidationStatusResult.toLiveData(compositeDisposable)
    }

    fun getHashtagList() {
        repository.getHashtagList()
    }

    fun getAccountValidationStatus() {
        repository.getAccountValidationStatus()
    }

    /**
     * clear disposes the LiveData subscriptions held in the shared container but leaves the
     * container usable.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
