/*
 * Holds the filter screen's category, subcategory and size results as LiveData, each built from a
 * repository stream. The load methods return nothing and only forward their arguments to the
 * repository. Every conversion uses the CompositeDisposable that the module also gives the
 * repository. That container is cleared when the view model is cleared, and the component is then
 * destroyed.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeResponse
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.model.sizes.SizesResponse
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract

import io.reactivex.disposables.CompositeDisposable

class FilterCategoryListViewModel(
    val repository: CategoryListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {
    /**
     * Because of by lazy, the repository stream is converted only on the first read of this
     * property, so an unread property never calls the repository.
     */
    val categoryListResult: LiveData<Result<List<Category>>> by lazy {
        repository.getCategoryListResult().toLiveData(compositeDisposable)
    }
    val subCategoryListResult: LiveData<Result<List<SubCategory>>> by lazy {
        repository.getSubCategoryListResult().toLiveData(compositeDisposable)
    }

    val subCategoryListResultRemote: LiveData<Result<SubCategoryResponse>> by lazy {
        repository.getSubCategoryListResultRemote().toLiveData(compositeDisposable)
    }

    val sizeListResult: LiveData<Result<SizesResponse>> by lazy {
        repository.getSizeListResult().toLiveData(compositeDisposable)
    }
    val filterSizeListResult: LiveData<Result<FilterSizeResponse>> by lazy {
        repository.getFilterSizeListResult().toLiveData(compositeDisposable)
    }

    fun getSizeList(categoryId: String, rootGenderMode: Int) {
        repository.getFilterSizeList(categoryId, rootGenderMode)
    }

    fun getBaseCategoryList() {
        repository.getBaseCategory()
    }

    fun getSubCategoryList(parentId: String) {
        repository.getSubCategory(parentId)
    }

    /**
     * clear() disposes every subscription added so far but leaves the container usable, unlike
     * dispose(). The component is destroyed after that.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyFilterCategoryListComponent()
    }
}
