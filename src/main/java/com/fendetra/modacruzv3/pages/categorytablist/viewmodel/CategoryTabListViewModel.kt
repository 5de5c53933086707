/*
 * Passes category, subcategory and stored-category data from the repository to the UI as LiveData,
 * and forwards load requests to it. The request methods return nothing. Each result arrives
 * through the matching LiveData property.
 */
package com.fendetra.modacruzv3.pages.categorytablist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.category.CategoryResponse
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract
import io.reactivex.disposables.CompositeDisposable

class CategoryTabListViewModel(val repository: CategoryTabListDataContract.Repository,
                               private val compositeDisposable: CompositeDisposable)
    : ViewModel() {

    /**
     * Built lazily on first read, so the repository stream is converted only when the UI first
     * asks for it. The shared compositeDisposable is passed to the conversion, and the same holds
     * for the two properties below.
     */
    val categoryListResult: LiveData<Result<CategoryResponse>> by lazy() {
        repository.categoryListResult.toLiveData(compositeDisposable)
    }
    val subCategoryListResult: LiveData<Result<SubCategoryResponse>> by lazy() {
        repository.subCategoryListResult.toLiveData(compositeDisposable)
    }

    val categoryListDbResult: LiveData<Result<List<Category>>> by lazy() {
        repository.categoryListDbResult.toLiveData(compositeDisposable)
    }

    fun getBaseCategoryList() {
        repository.getCategories()
    }

    /**
     * parentId is passed through unchanged, and the outcome shows up in subCategoryListResult.
     */
    fun getSubCategoryList(parentId: String) {
        repository.getSubCategory(parentId)
    }

    fun getBaseCategoryListDb() {
        repository.getCategoryDb()
    }

    /**
     * Clears the disposable that was handed to every toLiveData call, then has ComponentManager
     * destroy the category tab list component.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyCategoryTabListComponent()
    }
}
