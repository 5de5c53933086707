/*
 * Builds SearchUserViewModel for the lifecycle ViewModelProvider, handing every instance the same
 * repository and CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model.SearchUserDataContract

import io.reactivex.disposables.CompositeDisposable

class SearchUserViewModelFactory(
    private val repository: SearchUserDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and because the cast is erased, a request for another class fails
     * only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SearchUserViewModel(repository, compositeDisposable) as T
    }
}
