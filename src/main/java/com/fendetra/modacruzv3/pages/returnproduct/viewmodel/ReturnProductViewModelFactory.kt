/*
 * Builds ReturnProductViewModel for a ViewModelProvider, giving every instance the same repository
 * and CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.returnproduct.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.returnproduct.model.ReturnProductDataContract

import io.reactivex.disposables.CompositeDisposable

class ReturnProductViewModelFactory(
    private val repository: ReturnProductDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is never checked, so any requested type receives a ReturnProductViewModel.
        return ReturnProductViewModel(repository, compositeDisposable) as T
    }
}
