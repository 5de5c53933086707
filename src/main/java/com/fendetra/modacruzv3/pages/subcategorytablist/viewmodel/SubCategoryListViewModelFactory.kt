/*
 * ViewModelProvider factory that builds SubCategoryListViewModel from the injected repository and
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract

import io.reactivex.disposables.CompositeDisposable

class SubCategoryListViewModelFactory(
    private val repository: CategoryTabListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) :

    ViewModelProvider.Factory {
    /**
     * modelClass is not checked. Every call builds a SubCategoryListViewModel and casts it to T,
     * so callers must request that class.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SubCategoryListViewModel(
            repository,
            compositeDisposable
        ) as T
    }
}
