/*
 * Builds OrderPagerViewModel instances from the CompositeDisposable that this factory holds.
 */
package com.fendetra.modacruzv3.pages.settings.orders.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.disposables.CompositeDisposable

class OrderPagerViewModelFactory(
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * Returns an OrderPagerViewModel whatever class is requested, cast unchecked to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return OrderPagerViewModel(compositeDisposable) as T
    }
}
