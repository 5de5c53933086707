/*
 * Creates OrderDetailPagerViewModel from the repository and CompositeDisposable given to this
 * factory.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model.OrderDetailDataContract

import io.reactivex.disposables.CompositeDisposable

class OrderDetailPagerViewModelFactory(
    private val repo: OrderDetailDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Every modelClass yields this view model; the unchecked cast leaves matching the
        // requested type to the caller.
        return OrderDetailPagerViewModel(repo, compositeDisposable) as T
    }
}
