/*
 * ViewModelProvider factory that hands the injected repository and disposable to each new
 * FilterColorListViewModel.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract

import io.reactivex.disposables.CompositeDisposable

class FilterColorListViewModelFactory (
    private val repository: ColorListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is never checked: every request gets a FilterColorListViewModel, cast
        // unchecked to T.
        return FilterColorListViewModel(
            repository,
            compositeDisposable
        ) as T
    }
}
