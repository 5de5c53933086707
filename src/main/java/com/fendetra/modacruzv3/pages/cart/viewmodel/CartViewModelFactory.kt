/*
 * Builds CartViewModel for ViewModelProvider, sharing one repository and CompositeDisposable
 * across instances.
 */
package com.fendetra.modacruzv3.pages.cart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.cart.model.CartContract

import io.reactivex.disposables.CompositeDisposable

@Suppress("UNCHECKED_CAST")
class CartViewModelFactory(
    private val repository: CartContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so requesting another class fails where the caller uses the result.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = CartViewModel(repository, compositeDisposable) as T
}
