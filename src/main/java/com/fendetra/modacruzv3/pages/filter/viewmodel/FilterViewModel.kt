/*
 * Exposes the filter screen's data by forwarding load requests to four repositories and turning
 * their reactive result streams into LiveData. The plain functions return whatever the matching
 * repository call returns. Each result property converts one repository stream the first time it
 * is read, using the CompositeDisposable the model was built with. That shared disposable is
 * cleared in onCleared, followed by a call that tears down the filter component.
 */
package com.fendetra.modacruzv3.pages.filter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeResponse
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.data.model.init.SpecialSelection
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract
import com.fendetra.modacruzv3.pages.filter.model.FilterContract

import io.reactivex.disposables.CompositeDisposable

class FilterViewModel(
    val repository: FilterContract.Repository,
    val repositoryCategory: CategoryListDataContract.Repository,
    val repositoryBrand: BrandListDataContract.Repository,
    val repositoryColor: ColorListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    fun getSpecialSelections() = repository.getSpecialSelections()
    fun getPrice() = repository.getPriceArray()
    /**
     * Passes categoryId and rootGenderMode through unchanged to the filter repository, whereas
     * getSizes with the same arguments goes to the category repository.
     */
    fun getSpecialBodySizes(categoryId: String, rootGenderMode: Int) = repository.getSpecialBodySizes(categoryId, rootGenderMode)

    fun getCategories() = repositoryCategory.getBaseCategory()
    fun getSubCategories(parentId: String) = repositoryCategory.getSubCategory(parentId)

    fun getBrands()= repositoryBrand.getBrands()
    fun getColors()= repositoryColor.getColors()

    /**
     * Forwards the selected Int to the repository and returns its result; the ViewModel keeps no
     * copy of the selection.
     */
    fun setSpecialSelection(specialSelection: Int) = repository.setSpecialSelection(specialSelection)

    fun getSizes(categoryId: String, rootGenderMode: Int) =  repositoryCategory.getFilterSizeList(categoryId, rootGenderMode)

    fun getSubCategoryLocalData() =  repository.fetchSubCategoryLocalData()

    /**
     * lazy delays the toLiveData conversion until the first read, so a stream the screen never
     * reads is not converted, and later reads return that same LiveData.
     */
    val specialSelectionFetchResult by lazy {repository.specialSelectionResult.toLiveData(compositeDisposable)}
    val priceArrayFetchResult by lazy{repository.getPriceFetchResult.toLiveData(compositeDisposable)}
    val specialBodySizeResult by lazy{repository.specialBodySizeResult.toLiveData(compositeDisposable)}

    val productCategoryResult by lazy { repositoryCategory.getCategoryListResult().toLiveData(compositeDisposable) }
    val productSubCategoryResult by lazy { repositoryCategory.getSubCategoryListResult().toLiveData(compositeDisposable) }
    val productSubCategoryRemoteResult by lazy { repositoryCategory.getSubCategoryListResultRemote().toLiveData(compositeDisposable) }
    val productSizeResult by lazy { repositoryCategory.getFilterSizeListResult().toLiveData(compositeDisposable) }
    val productBrandResult by lazy { repositoryBrand.brandListResult.toLiveData(compositeDisposable) }
    val productColorResult by lazy { repositoryColor.colorListResult.toLiveData(compositeDisposable) }

    // Uses the repository's result stream property, not its loading function.
    val subCategoryLocalData by lazy { repository.subCategoryLocalData.toLiveData(compositeDisposable) }


    /**
     * super.onCleared runs first. Then clear disposes everything held by the shared
     * CompositeDisposable while leaving it reusable, and only after that is the filter component
     * destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyFilterComponent()
    }

}
