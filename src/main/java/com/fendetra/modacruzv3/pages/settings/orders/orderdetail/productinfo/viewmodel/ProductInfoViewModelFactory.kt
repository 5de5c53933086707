/*
 * Builds ProductInfoViewModel from the repository and CompositeDisposable handed to this factory,
 * so the view model's subscriptions go into a container the caller supplies.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model.ProductInfoOrderDetailDataContract

import io.reactivex.disposables.CompositeDisposable

class ProductInfoViewModelFactory(
    private val repo: ProductInfoOrderDetailDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is never checked; because the cast is unchecked, callers must request
        // ProductInfoViewModel.
        return ProductInfoViewModel(repo, compositeDisposable) as T
    }
}
