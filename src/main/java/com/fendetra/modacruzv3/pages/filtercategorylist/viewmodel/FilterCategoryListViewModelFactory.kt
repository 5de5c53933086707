/*
 * ViewModelProvider factory that passes the repository and the shared CompositeDisposable to a new
 * FilterCategoryListViewModel. create ignores modelClass and casts without a check, so the factory
 * must only be asked for that class.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract

import io.reactivex.disposables.CompositeDisposable

class FilterCategoryListViewModelFactory(
    private val repository: CategoryListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FilterCategoryListViewModel(repository, compositeDisposable) as T
    }
}
