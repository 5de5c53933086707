/*
 * Exposes two brand lists to the UI as LiveData. brandListResult mirrors the filter repository's
 * brand response, and brandAllListResult mirrors the brand-list repository's full list. Each
 * getBrands overload starts a load in one of the repositories, and observers receive the result
 * through the matching LiveData. Both streams share compositeDisposable, which is cleared when the
 * ViewModel is destroyed.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.brand.BrandResponse
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import com.fendetra.modacruzv3.pages.filterbrandlist.model.FilterBrandListDataContract

import io.reactivex.disposables.CompositeDisposable

class FilterBrandListViewModel(
    val repository: FilterBrandListDataContract.Repository,
    val repo: BrandListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    val brandListResult: LiveData<Result<BrandResponse>> by lazy { repository.brandListResponse.toLiveData(compositeDisposable) }
    val brandAllListResult: LiveData<Result<List<Brand>>> by lazy { repo.brandListResult.toLiveData(compositeDisposable) }

    fun getBrands(brandId: Int) {
        repository.getBrands(brandId)
    }

    fun getBrands() {
        repo.getBrands()
    }

    /**
     * Clears the shared disposable so both LiveData streams stop, then releases the filter-brand
     * component.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyFilterBrandComponent()
    }
}
