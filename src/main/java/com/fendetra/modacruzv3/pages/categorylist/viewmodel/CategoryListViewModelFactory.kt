/*
 * Creates a CategoryListViewModel from the repository and CompositeDisposable it holds; create
 * ignores modelClass and casts the result to T, so it suits only requests for
 * CategoryListViewModel.
 */
package com.fendetra.modacruzv3.pages.categorylist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract

import io.reactivex.disposables.CompositeDisposable

class CategoryListViewModelFactory(private val repository: CategoryListDataContract.Repository,
                                  private val compositeDisposable: CompositeDisposable)  : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = CategoryListViewModel(repository,compositeDisposable) as T
}
