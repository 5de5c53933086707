/*
 * Exposes the discount repository's two result streams as LiveData and forwards the screen's fetch
 * and create requests to that repository. Results come back through those streams, not as return
 * values. The shared compositeDisposable is passed to each conversion and cleared, together with
 * the discount component, when the ViewModel is cleared.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.DiscountDetail
import com.fendetra.modacruzv3.data.model.totalincome.TotalIncomeResponse
import com.fendetra.modacruzv3.data.request.model.TotalIncomeRequest
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract

import io.reactivex.disposables.CompositeDisposable

class DiscountViewModel(private val repo: DiscountDataContract.Repository,
                        private val compositeDisposable: CompositeDisposable) : ViewModel(){
    /**
     * Built on first access, so each stream is converted only once per ViewModel.
     */
    val discountFetchResult: LiveData<Result<DiscountDetail>> by lazy {
        repo.discountFetchResult.toLiveData(compositeDisposable)
    }

    val getCreteDiscountFetchResult: LiveData<Result<TotalIncomeResponse>> by lazy {
        repo.getCreateDiscountResoult.toLiveData(compositeDisposable)
    }

    fun getCreatDiscount(body: TotalIncomeRequest){
        repo.getCreateDiscount(body)
    }

    fun getDiscountDetail(){
        repo.getDiscount()
    }

    override fun onCleared() {
        super.onCleared()
        // Anything added to compositeDisposable is disposed here, before the component is
        // released.
        compositeDisposable.clear()
        ComponentManager.destroyDiscountComponent()
    }
}
