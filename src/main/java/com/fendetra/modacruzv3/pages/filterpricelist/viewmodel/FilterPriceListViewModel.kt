/*
 * View model that exposes the repository's fetch results as LiveData and starts fetches on
 * request. Clearing it empties the shared CompositeDisposable and tears down the screen's
 * component.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.pages.filterpricelist.model.FilterPriceListDataContract
import io.reactivex.disposables.CompositeDisposable

class FilterPriceListViewModel(
    val repository: FilterPriceListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * Lazy, so the subject is subscribed only on first access; read it before calling getPrice or
     * the loading and result events are lost.
     */
    val priceArrayFetchResult: LiveData<Result<List<PriceArray>>> by lazy {
        repository.getPriceFetchResult.toLiveData(compositeDisposable)
    }

    fun getPrice(){
        repository.getPriceArray()
    }


    override fun onCleared() {
        super.onCleared()
        // clear() disposes the repository's subscriptions too, because the module hands both the
        // same container.
        compositeDisposable.clear()

        ComponentManager.destroyFilterPriceComponent()
    }

}
