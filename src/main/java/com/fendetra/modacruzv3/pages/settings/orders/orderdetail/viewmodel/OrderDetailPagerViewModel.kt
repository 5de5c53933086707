/*
 * Loads an order's detail and the general settings through the repository and publishes each
 * result as LiveData of Result. Both fetch methods return nothing, so outcomes reach observers
 * only through the two lazy properties. Those properties wrap the repository's result streams
 * using the shared compositeDisposable. onCleared clears that container and calls ComponentManager
 * to destroy the order detail pager component.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.orderdetail.OrderDetailResponse
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model.OrderDetailDataContract

import io.reactivex.disposables.CompositeDisposable

class OrderDetailPagerViewModel(
    private val repo: OrderDetailDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    fun getGeneralSettings() {
        repo.getGeneralSettings()
    }

    fun getOrderDetail(orderId: String) {
        repo.orrderDetailResult(orderId)
    }

    /**
     * Created once, on first read; later reads return the same LiveData.
     */
    val orderDetailFetchResult: LiveData<Result<OrderDetailResponse>> by lazy {
        repo.getGetOrderDetailFetchResult().toLiveData(compositeDisposable)
    }

    val generalSettingsFetchResult: LiveData<Result<GeneralSetting>> by lazy {
        repo.getGeneralSettingsFetchResult().toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyOrderDetailPagerComponent()
    }

}
