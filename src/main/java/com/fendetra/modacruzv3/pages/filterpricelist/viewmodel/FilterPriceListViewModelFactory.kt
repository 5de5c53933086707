/*
 * ViewModelProvider factory that builds FilterPriceListViewModel from the injected repository and
 * shared CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.filterpricelist.model.FilterPriceListDataContract
import io.reactivex.disposables.CompositeDisposable

class FilterPriceListViewModelFactory(
    private val repository: FilterPriceListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
    ): ViewModelProvider.Factory{

    /**
     * modelClass is never checked, so the caller gets this view model whatever class it asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return FilterPriceListViewModel(repository,compositeDisposable) as T
    }
}
