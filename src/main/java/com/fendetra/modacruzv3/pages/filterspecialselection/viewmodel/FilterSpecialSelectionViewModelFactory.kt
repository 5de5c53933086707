/*
 * Factory that lets ViewModelProvider build FilterSpecialSelectionViewModel with the injected
 * repository and disposable.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.filterspecialselection.model.FilterSpecialSelectionDataContract

import io.reactivex.disposables.CompositeDisposable

class FilterSpecialSelectionViewModelFactory(
    private val repository: FilterSpecialSelectionDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so this factory is only valid for requests
     * for FilterSpecialSelectionViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FilterSpecialSelectionViewModel(repository, compositeDisposable) as T
    }
}
