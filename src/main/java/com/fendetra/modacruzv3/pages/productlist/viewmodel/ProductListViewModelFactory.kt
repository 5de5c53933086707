/*
 * Builds ProductListViewModel instances for ViewModelProvider from a repository and a
 * CompositeDisposable held by the factory.
 */
package com.fendetra.modacruzv3.pages.productlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.productlist.model.ProductListContract

import io.reactivex.disposables.CompositeDisposable

class ProductListViewModelFactory(private val repository : ProductListContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Whatever modelClass is requested, a ProductListViewModel is returned through an
        // unchecked cast to T.
        return ProductListViewModel(repository, compositeDisposable) as T
    }
}
