/*
 * Gives Android's ViewModelProvider a SearchViewModel built from the injected repository and
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.search.products.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.search.products.model.SearchContract

import io.reactivex.disposables.CompositeDisposable

class SearchViewModelFactory(private val repository: SearchContract.Repository, private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so this factory is only for SearchViewModel
     * requests.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SearchViewModel(repository, compositeDisposable) as T
    }
}
