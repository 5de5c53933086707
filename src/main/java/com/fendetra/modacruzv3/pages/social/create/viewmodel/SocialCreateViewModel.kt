/*
 * Exposes two repository streams as LiveData, made once on first access, and two methods that only
 * start repository calls; their outcomes come back only through those LiveData. onCleared clears
 * the disposables, then releases the create-post component.
 */
package com.fendetra.modacruzv3.pages.social.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.social.GetHasPostLimitedResponse
import com.fendetra.modacruzv3.data.request.model.social.SendPostRequest
import com.fendetra.modacruzv3.pages.social.create.model.SocialCreateContract

import io.reactivex.disposables.CompositeDisposable

/**
 * Creating a post: whether the user's post limit is reached, and reporting a new post to the API.
 */
class SocialCreateViewModel(
        val repository: SocialCreateContract.Repository,
        private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    val hasPostLimitedResult: LiveData<Result<GetHasPostLimitedResponse>> by lazy {
        repository.hasPostLimitedResult.toLiveData(compositeDisposable)
    }

    val sendPostResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.sendPostResult.toLiveData(compositeDisposable)
    }

    /**
     * Both values go to the repository unchanged; lastPostDate may be null.
     */
    fun getHasPostLimited(totalPostCount: Int, lastPostDate: String?) {
        repository.getHasPostLimited(totalPostCount, lastPostDate)
    }

    /**
     * Returns nothing; the outcome arrives on sendPostResult.
     */
    fun sendPost(request: SendPostRequest) {
        repository.sendPost(request)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyCreatePostComponent()
    }
}
