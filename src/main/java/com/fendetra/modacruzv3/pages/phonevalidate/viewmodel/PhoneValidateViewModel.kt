/*
 * Bridges the repository's link stream to LiveData for the activity and forwards load requests.
 * When cleared, it clears its disposables and asks ComponentManager to tear down the
 * phone-validate component.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.pages.phonevalidate.model.PhoneValidateDataContract

import io.reactivex.disposables.CompositeDisposable

/**
 * ViewModel for Phone Validate
 * @property repository
 * @property compositeDisposable
 */
class PhoneValidateViewModel constructor(
    val repository: PhoneValidateDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Built on first access and then reused. The subject behind it replays nothing, so read this
     * before calling getValidateLink.
     */
    val validateLink: LiveData<Result<String>> by lazy {
        repository.validateLink.toLiveData(compositeDisposable)
    }

    /**
     * To Get Validate Link
     */
    fun getValidateLink() {
        repository.getValidateLink()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyPhoneValidateComponent()
    }

}
