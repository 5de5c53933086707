/*
 * Builds FilterViewModel instances for a ViewModelProvider, handing the same four repositories and
 * the same disposable to every model it creates.
 */
package com.fendetra.modacruzv3.pages.filter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract
import com.fendetra.modacruzv3.pages.filter.model.FilterContract

import io.reactivex.disposables.CompositeDisposable

class FilterViewModelFactory(private val repository: FilterContract.Repository,
                             val repositoryCategory: CategoryListDataContract.Repository,
                             val repositoryBrand: BrandListDataContract.Repository,
                             val repositoryColor: ColorListDataContract.Repository,
                             private val compositeDisposable: CompositeDisposable):  ViewModelProvider.Factory {

    /**
     * modelClass is never examined: a FilterViewModel is always built and cast to T without a
     * check, so this factory must only be asked for FilterViewModel. Every model it returns
     * receives this factory's one CompositeDisposable.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return FilterViewModel(repository, repositoryCategory, repositoryBrand, repositoryColor, compositeDisposable) as T
    }
}
