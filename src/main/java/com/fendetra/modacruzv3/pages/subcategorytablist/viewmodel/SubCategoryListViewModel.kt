/*
 * View model for the sub-category list. It forwards load requests to the repository and exposes
 * the repository's result stream as LiveData, using the shared CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract

import io.reactivex.disposables.CompositeDisposable

class SubCategoryListViewModel(
    val repository: CategoryTabListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModel() {

    /**
     * Built on first access, so the stream is converted only when an observer first asks for it,
     * and compositeDisposable is handed to the conversion.
     */
    val subCategoryListResult: LiveData<Result<SubCategoryResponse>> by lazy {
        repository.subCategoryListResult.toLiveData(compositeDisposable)
    }


    fun getSubCategory(parentId: String) {
        repository.getSubCategory(parentId)
    }

    /**
     * Clears the subscriptions first, then asks ComponentManager to destroy the sub-category
     * component.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroySubCategoryTabListComponent()
    }

}
