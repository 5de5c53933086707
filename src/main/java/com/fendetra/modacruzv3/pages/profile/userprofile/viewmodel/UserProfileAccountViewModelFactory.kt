/*
 * Builds UserProfileAccountViewModel for ViewModelProvider, handing it the repository and
 * disposable this factory was constructed with.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountContract

import io.reactivex.disposables.CompositeDisposable

class UserProfileAccountViewModelFactory(private val repository: UserProfileAccountContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns this ViewModel, so the unchecked cast only holds when
     * UserProfileAccountViewModel is the class requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UserProfileAccountViewModel(repository, compositeDisposable) as T
    }
}
