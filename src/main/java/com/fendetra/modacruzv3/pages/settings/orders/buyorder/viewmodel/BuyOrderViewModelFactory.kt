/*
 * Supplies BuyOrderViewModel to a ViewModelProvider, passing on its repository and disposable
 * container.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderDataContract

import io.reactivex.disposables.CompositeDisposable

class BuyOrderViewModelFactory(private val repository: BuyOrderDataContract.Repository,
                               private val compositeDisposable: CompositeDisposable): ViewModelProvider.Factory{
    /**
     * Ignores modelClass, so every request yields a BuyOrderViewModel cast to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return BuyOrderViewModel(repository, compositeDisposable) as T
    }
}
