/*
 * Exposes the repository's sell order results to the UI as LiveData and forwards request calls to
 * the repository. When cleared, it releases its disposables and destroys the sell order component.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.settingsorders.OrderResponseSetting
import com.fendetra.modacruzv3.data.request.model.OrderRequest
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.model.SellOrderDataContract
import io.reactivex.disposables.CompositeDisposable

class SellOrderViewModel(
    private val repo: SellOrderDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * The property is lazy, so the subject is bridged only on first access; any repository
     * emissions before that are lost, since PublishSubject keeps none.
     */
    val sellOrderFetchResult : LiveData<Result<OrderResponseSetting>> by lazy {
        repo.getSellOrderFetchResult.toLiveData(compositeDisposable)
    }

    fun getBuyOrder(body: OrderRequest) {
        repo.getSellOrderResult(body)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroySellOrderComponent()
    }
}
