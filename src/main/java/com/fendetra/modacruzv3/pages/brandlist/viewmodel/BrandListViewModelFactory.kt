/*
 * Builds BrandListViewModel instances for ViewModelProvider from the repository and
 * CompositeDisposable given to it.
 */
package com.fendetra.modacruzv3.pages.brandlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import io.reactivex.disposables.CompositeDisposable

class BrandListViewModelFactory(
    private val repository: BrandListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; every request gets a BrandListViewModel cast to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return BrandListViewModel(repository, compositeDisposable) as T
    }

}
