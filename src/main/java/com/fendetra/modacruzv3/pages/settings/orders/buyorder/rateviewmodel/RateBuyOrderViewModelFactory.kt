/*
 * Builds RateBuyOrderViewModel for a ViewModelProvider, passing on the repository and disposable
 * container it was given.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.rateviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderDataContract

import io.reactivex.disposables.CompositeDisposable

class RateBuyOrderViewModelFactory(private val repository: BuyOrderDataContract.Repository,
                                   private val compositeDisposable: CompositeDisposable): ViewModelProvider.Factory{
    /**
     * The requested class is not checked; the rating view model is cast to T whatever type is
     * asked for.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return RateBuyOrderViewModel(repository, compositeDisposable) as T
    }
}
