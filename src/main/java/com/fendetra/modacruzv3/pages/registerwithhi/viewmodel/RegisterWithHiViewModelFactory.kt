/*
 * Supplies RegisterWithHiViewModel to ViewModelProvider, passing it this factory's repository and
 * CompositeDisposable, so the view model shares that container.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.registerwithhi.model.RegisterWithHiContract

import io.reactivex.disposables.CompositeDisposable

class RegisterWithHiViewModelFactory(
    private val repository: RegisterWithHiContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not consulted: every request returns a RegisterWithHiViewModel, cast to T
        // without a check.
        return RegisterWithHiViewModel(repository, compositeDisposable) as T
    }
}
