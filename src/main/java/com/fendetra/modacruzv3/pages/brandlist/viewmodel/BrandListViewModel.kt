/*
 * Exposes the repository's result subjects as LiveData, forwards fetch calls to it and holds the
 * brand list with its search-filtered copy. Search fills filteredBrandList from brandList when its
 * Completable is subscribed. Clearing the ViewModel clears its CompositeDisposable and destroys
 * the brand component.
 */
package com.fendetra.modacruzv3.pages.brandlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.productmodel.ModelResponse
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

class BrandListViewModel(
    val repository: BrandListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so each subject is turned into LiveData only on first read, with the
     * CompositeDisposable that onCleared clears.
     */
    val modelListResult: LiveData<Result<ModelResponse>> by lazy {
        repository.modelListResult.toLiveData(compositeDisposable)
    }

    val brandListResult: LiveData<Result<List<Brand>>> by lazy {
        repository.brandListResult.toLiveData(compositeDisposable)
    }

    val generalSettingsFetchResult: LiveData<Result<GeneralSetting>> by lazy {
        repository.generalSettingsFetchResult.toLiveData(compositeDisposable)
    }

    var brandList: ArrayList<Brand> = arrayListOf()
    /**
     * search refills this same list object, so anything holding it sees the new results.
     */
    var filteredBrandList: ArrayList<Brand> = arrayListOf()

    fun getBrands() = repository.getBrands()

    fun getModels(brandId: Int) = repository.getModels(brandId)

    fun getGeneralSettings() = repository.getGeneralSettings()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyBrandComponent()
    }

    /**
     * The brand text is lowercased and trimmed and the query is lowercased before matching. A null
     * brand text throws inside the Completable and reaches onError.
     */
    fun search(query: String) = Completable.create {
        // The filter runs only when the Completable is subscribed. An empty query matches every
        // brand. The query itself is not trimmed, so for the text " abc " the query "Ab" matches
        // but "ab " does not.
        val list = brandList.filter { brand ->
            brand.text!!.toLowerCase().trim().contains(query.toLowerCase())
        }.toList()
        filteredBrandList.clear()
        filteredBrandList.addAll(list)
        it.onComplete()
    }
}
