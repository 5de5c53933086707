/*
 * Holds the update-price dialog's requests and results: each trigger method only forwards its
 * arguments to the repository and returns nothing, and the outcome arrives later on the matching
 * Result LiveData. Each LiveData is built from a repository result stream, with the subscription
 * tied to the shared CompositeDisposable. Observers should attach to a result property before or
 * soon after calling its trigger. When the ViewModel is cleared, both the subscriptions and the
 * dialog's component are released.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.request.model.UpdatePriceRequest
import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceDataContract

import io.reactivex.disposables.CompositeDisposable

class UpdatePriceViewModel(
    val repository: UpdatePriceDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {


    /**
     * Fire-and-forget: the price range comes back through priceRangeProductResult, not a return
     * value.
     */
    fun getPriceRangeForAddProduct(
        subCategoryId: String,
        brandId: String,
        IsTagged: String
    ) {
        repository.getPriceRangeForAddProduct(subCategoryId, brandId, IsTagged)
    }

    /**
     * Lazy, so the stream is converted only on first read and every observer shares that single
     * LiveData for the ViewModel's life.
     */
    val priceRangeProductResult: LiveData<Result<PriceRangeResponse>> by lazy {
        repository.getPriceRangeResult().toLiveData(compositeDisposable)
    }

    fun getProductDetail(productId: Int) {
        repository.getProductDetail(productId)
    }

    fun getGeneralSettings() {
        repository.getGeneralSettings()
    }

    fun getCommissionArray() {
        repository.getCommissionArray()
    }

    fun updatePriceProduct(updatePriceRequest: UpdatePriceRequest) {
        repository.updatePriceProduct(updatePriceRequest)
    }

    val productDetailResponseResult: LiveData<Result<ProductDetailResponse>> by lazy {
        repository.getProductDetailResult().toLiveData(compositeDisposable)
    }

    val generalSettingsFetchResult: LiveData<Result<GeneralSetting>> by lazy {
        repository.getGeneralSettingsFetchResult().toLiveData(compositeDisposable)
    }

    val commissionArrryList: LiveData<Result<List<CommissionArray>>> by lazy {
        repository.getCommissionArrayResult().toLiveData(compositeDisposable)
    }

    val updatePriceResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.getUpdatePriceResult().toLiveData(compositeDisposable)
    }

    /**
     * clear() cancels the subscriptions but leaves the CompositeDisposable usable. Only then is
     * the update-price component destroyed through ComponentManager.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyUpdatePriceComponent()
    }
}
