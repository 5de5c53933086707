/*
 * Supplies FilterBrandListViewModel instances to ViewModelProvider, passing the filter repository,
 * the brand-list repository and the shared disposable through unchanged.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import com.fendetra.modacruzv3.pages.filterbrandlist.model.FilterBrandListDataContract

import io.reactivex.disposables.CompositeDisposable

class FilterBrandListViewModelFactory(
    private val repository: FilterBrandListDataContract.Repository,
    private val local: BrandListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not consulted; every request gets a FilterBrandListViewModel cast to T
        // without a type check.
        return FilterBrandListViewModel(repository, local, compositeDisposable) as T
    }
}
