/*
 * Builds RegisterViewModel for ViewModelProvider and gives every instance the same repository and
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.register.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.register.model.RegisterContract

import io.reactivex.disposables.CompositeDisposable

class RegisterViewModelFactory (private val repository: RegisterContract.Repository,
                                   private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so a request for any other class fails only where the unchecked
     * result is used.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RegisterViewModel(repository, compositeDisposable) as T
    }
}
