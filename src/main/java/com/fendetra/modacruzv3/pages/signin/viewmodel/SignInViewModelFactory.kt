/*
 * Supplies ViewModelProvider with SignInViewModel instances built from the repository and
 * CompositeDisposable given to this factory.
 */
package com.fendetra.modacruzv3.pages.signin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.signin.model.SignInDataContract

import io.reactivex.disposables.CompositeDisposable

class SignInViewModelFactory(
    private val repository: SignInDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted: every call builds a new SignInViewModel, and the cast assumes
     * that class was requested.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SignInViewModel(
            repository,
            compositeDisposable
        ) as T
    }
}
