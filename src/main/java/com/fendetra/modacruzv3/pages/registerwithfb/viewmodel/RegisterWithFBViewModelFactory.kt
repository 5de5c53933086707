/*
 * Builds RegisterWithFBViewModel with the injected repository and CompositeDisposable. modelClass
 * is never consulted and the result is cast to T unchecked, so callers must request
 * RegisterWithFBViewModel.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.registerwithfb.model.RegisterWithFBContract

import io.reactivex.disposables.CompositeDisposable

class RegisterWithFBViewModelFactory(
    private val repository: RegisterWithFBContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RegisterWithFBViewModel(repository, compositeDisposable) as T
    }
}
