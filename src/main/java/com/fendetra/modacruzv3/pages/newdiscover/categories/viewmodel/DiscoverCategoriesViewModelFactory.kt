/*
 * Builds DiscoverCategoriesViewModel from the repository and CompositeDisposable given to the
 * factory.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.newdiscover.categories.model.DiscoverCategoriesDataContract

import io.reactivex.disposables.CompositeDisposable

class DiscoverCategoriesViewModelFactory(
    private val repository: DiscoverCategoriesDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // modelClass is not checked, so this factory should only be asked for
        // DiscoverCategoriesViewModel. Each call shares the same disposable.
        return DiscoverCategoriesViewModel(
            repository,
            compositeDisposable
        ) as T
    }
}
