/*
 * Gives ViewModelProvider a way to build CategoryTabListViewModel with a set repository and
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.categorytablist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract
import io.reactivex.disposables.CompositeDisposable

class CategoryTabListViewModelFactory(private val repository: CategoryTabListDataContract.Repository,
                                      private val compositeDisposable: CompositeDisposable)
    : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: every call builds a CategoryTabListViewModel with the same two
     * dependencies and casts it to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            CategoryTabListViewModel(repository, compositeDisposable) as T
}
