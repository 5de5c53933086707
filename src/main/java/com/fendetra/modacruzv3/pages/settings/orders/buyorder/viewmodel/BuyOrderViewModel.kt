/*
 * Lets a screen request buy orders and observe the response: the request body goes to the
 * repository, and results arrive through LiveData made from the repository's result stream, tied
 * to the injected composite disposable.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.settingsorders.OrderResponseSetting
import com.fendetra.modacruzv3.data.request.model.OrderRequest
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderDataContract

import io.reactivex.disposables.CompositeDisposable

class BuyOrderViewModel(private val repo: BuyOrderDataContract.Repository,
                        private val compositeDisposable: CompositeDisposable): ViewModel(){

    /**
     * The call only starts the fetch; the response is delivered through buyOrderFetchResult.
     */
    fun getBuyOrder(body: OrderRequest){
        repo.getBuyOrderResult(body)
    }

    /**
     * Converted once, on first access, so every observer shares the same LiveData.
     */
    val buyOrderFetchResult: LiveData<Result<OrderResponseSetting>> by lazy {
        repo.getGetBuyOrderFetchResult().toLiveData(compositeDisposable)
    }

    /**
     * Clearing lets the container be reused, and the buy-order component is destroyed here as
     * well.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyBuyOrderComponent()
    }
}
