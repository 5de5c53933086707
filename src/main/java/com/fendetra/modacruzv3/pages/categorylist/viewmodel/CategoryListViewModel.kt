/*
 * Passes load requests for categories, subcategories and size lists to the repository and exposes
 * the repository's matching result streams as LiveData. Each get call only starts the work, and
 * its outcome appears, wrapped in Result, on the paired result property. Those properties are
 * built lazily on first read and all are given compositeDisposable, which onCleared clears before
 * destroying the category list component.
 */
package com.fendetra.modacruzv3.pages.categorylist.viewmodel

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

class CategoryListViewModel (val repository: CategoryListDataContract.Repository,
                             private val compositeDisposable : CompositeDisposable) : ViewModel() {

    fun getBaseCategoryList() {
        repository.getBaseCategory()
    }

    fun getSubCategoryList(parentId : String) {
        repository.getSubCategory(parentId)
    }

    /**
     * By lazy, the stream is converted once on first access, and later reads return the same
     * LiveData, so every observer shares that one conversion.
     */
    val categoryListResult: LiveData<Result<List<Category>>> by lazy {
        repository.getCategoryListResult().toLiveData(compositeDisposable)
    }

    val subCategoryListResult: LiveData<Result<List<SubCategory>>> by lazy {
        repository.getSubCategoryListResult().toLiveData(compositeDisposable)
    }

    fun getSizeList(categoryId : String) {
        repository.getSizeList(categoryId)
    }

    val sizeListResult: LiveData<Result<SizesResponse>> by lazy {
        repository.getSizeListResult().toLiveData(compositeDisposable)
    }

    fun getFilterSizeList(categoryId : String,subCategoryId : Int?, rootGenderMode : Int) {
        repository.getFilterSizeList(categoryId,subCategoryId,rootGenderMode)
    }

    val filterSizeListResult: LiveData<Result<FilterSizeResponse>> by lazy {
        repository.getFilterSizeListResult().toLiveData(compositeDisposable)
    }

    val subCategoryListRemoteResult: LiveData<Result<SubCategoryResponse>> by lazy {
        repository.getSubCategoryListResultRemote().toLiveData(compositeDisposable)
    }

    fun getSubCategoryListForAddProduct(parentId : String) {
        repository.getSubCategoryForAddProduct(parentId)
    }

    val subCategoryListForAddProductRemoteResult: LiveData<Result<SubCategoryResponse>> by lazy {
        repository.getSubCategoryListForAddProductResultRemote().toLiveData(compositeDisposable)
    }

    /**
     * Clears compositeDisposable, which every toLiveData call here was given, when the view model
     * is discarded, and then tears down the category list component.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyCategoryListComponent()
    }

}
