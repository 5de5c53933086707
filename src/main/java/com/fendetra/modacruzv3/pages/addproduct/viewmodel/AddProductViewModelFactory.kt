/*
 * Builds AddProductViewModel instances for ViewModelProvider, injecting the repository and
 * CompositeDisposable supplied at construction.
 */
package com.fendetra.modacruzv3.pages.addproduct.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.addproduct.model.AddProductDataContract

import io.reactivex.disposables.CompositeDisposable

/**
 * Factory for AddProductViewModel
 */
class AddProductViewModelFactory(private val repository: AddProductDataContract.Repository, private val compositeDisposable: CompositeDisposable)
    : ViewModelProvider.Factory {
    /**
     * Ignores modelClass. Every call returns a new instance that shares this factory's repository
     * and disposable.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddProductViewModel(repository, compositeDisposable) as T
    }
}
