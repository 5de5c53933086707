/*
 * Exposes the add/edit product screen's data to the UI by forwarding each request to the
 * repository and publishing the outcomes through LiveData. Most request methods return nothing.
 * Their outcome arrives later on a result property, which wraps a repository stream converted with
 * the shared CompositeDisposable. Each result property is lazy, so its stream is converted only
 * when it is first read. Two methods instead hand back a Single that the caller subscribes to.
 * When the ViewModel is cleared, it clears the disposable and tears down the add-product
 * component.
 */
package com.fendetra.modacruzv3.pages.addproduct.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.addproductinit.AddProductInitResponse
import com.fendetra.modacruzv3.data.model.commission.CommissionResponse
import com.fendetra.modacruzv3.data.model.districts.DistrictsResponse
import com.fendetra.modacruzv3.data.model.init.CargoType
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.ProductUsageStatus
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailData
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.submitproduct.SubmitProductResponse
import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel
import com.fendetra.modacruzv3.data.request.model.addproduct.SellingProduct
import com.fendetra.modacruzv3.pages.addproduct.model.AddProductDataContract

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

class AddProductViewModel(val repository: AddProductDataContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * Per-instance list of the product's photos. Because it lives on the ViewModel, it survives
     * configuration changes. The companion-held selling product outlives the ViewModel itself.
     */
    var photoModelList: ArrayList<PhotoItemModel> = arrayListOf()


    /**
     * The conversion runs on first access only, and later reads return the same LiveData, so every
     * observer shares one instance. The same holds for the other lazy result properties.
     */
    val fillProductResult: LiveData<Result<SellingProduct>> by lazy {
        repository.getFillProductResult().toLiveData(compositeDisposable)
    }

    val productDetailResponseResult: LiveData<Result<ProductDetailResponse>> by lazy {
        repository.getProductDetailResult().toLiveData(compositeDisposable)
    }

    val deleteProductResponseResult: LiveData<Result<BaseResponse>> by lazy {
        repository.getDeleteProductResponseResult().toLiveData(compositeDisposable)
    }

    val colorListResult: LiveData<Result<List<Color>>> by lazy {
        repository.getColorListResult().toLiveData(compositeDisposable)
    }

    val statusListResult: LiveData<Result<List<ProductUsageStatus>>> by lazy {
        repository.getStatusListResult().toLiveData(compositeDisposable)
    }

    val cargoTypeListResult: LiveData<Result<List<CargoType>>> by lazy {
        repository.getCargoTypeListResult().toLiveData(compositeDisposable)
    }

    val generalSettingsFetchResult: LiveData<Result<GeneralSetting>> by lazy {
        repository.getGeneralSettingsFetchResult().toLiveData(compositeDisposable)
    }

    val cityListResult: LiveData<Result<List<City>>> by lazy {
        repository.getCityListResult().toLiveData(compositeDisposable)
    }

    val districtListResult: LiveData<Result<DistrictsResponse>> by lazy {
        repository.getDistrictListResult().toLiveData(compositeDisposable)
    }

    val submitProductResult: LiveData<Result<SubmitProductResponse>> by lazy {
        repository.getAddProductResult().toLiveData(compositeDisposable)
    }

    val priceRangeProductResult: LiveData<Result<PriceRangeResponse>> by lazy {
        repository.getPriceRangeResult().toLiveData(compositeDisposable)
    }
    val getMeResult: LiveData<Result<LoginResponse>> by lazy {
        repository.getGetMeResult().toLiveData(compositeDisposable)
    }

    val commissionArrryList: LiveData<Result<List<CommissionArray>>> by lazy {
        repository.getCommissionArrayResult().toLiveData(compositeDisposable)
    }

    val commissionData: LiveData<Result<GenericResponse<CommissionResponse>>> by lazy {
        repository.getCommissionData().toLiveData(compositeDisposable)
    }

    fun saveUserDetail(request: HashMap<String, String>) {
        repository.saveUserDetail(request)
    }

    fun getMe() {
        repository.getMe()
    }

    /**
     * The amount is an Int, and nothing is returned. The outcome is delivered through a result
     * stream, not by this call.
     */
    fun getCommissionData(amount: Int) {
        repository.getCommissionData(amount)
    }

    fun getCommissionArray() {
        repository.getCommissionArray()
    }

    /**
     * Nothing is returned here. The product detail arrives through the repository's result stream.
     */
    fun getProductDetail(productId: Int) {
        repository.getProductDetail(productId)
    }

    fun setSellingProduct(item: SellingProduct) {
        // Uses setValue, so callers must be on the main thread. The value goes into the
        // companion-held LiveData, so every instance of this ViewModel sees it.
        sellingProduct.value = item
    }

    fun getSellingProduct(): LiveData<SellingProduct> {
        return sellingProduct
    }

    /**
     * Keeping sellingProduct in the companion makes it one process-wide value. onCleared does not
     * reset it, so it persists across screens until it is overwritten.
     */
    companion object {
        private val sellingProduct: MutableLiveData<SellingProduct> = MutableLiveData()
    }

    /**
     * Unlike most requests, this returns the Single directly. Nothing subscribes to it or adds it
     * to compositeDisposable here, so the caller owns the subscription.
     */
    fun getProductInit(count: Int): Single<AddProductInitResponse> = repository.getProductInit(count)

    fun fillProduct(data: ProductDetailData) {
        repository.getEditProduct(data)
    }

    fun getCargoTypes() {
        repository.getCargoTypes()
    }

    fun getGeneralSettings() {
        repository.getGeneralSettings()
    }

    fun getColors() {
        repository.getColors()
    }

    fun getUsageStatuses() {
        repository.getUsageStatus()
    }

    fun getDistricts(cityId: String) {
        repository.getDistricts(cityId)
    }

    fun deleteProduct(productId: Int) {
        repository.deleteProduct(productId)
    }

    fun getCities() {
        repository.getCities()
    }

    /**
     * All three arguments are forwarded unchanged as Strings, including the tagged flag.
     */
    fun getPriceRangeForAddProduct(subCategoryId: String, brandId: String, isTagged: String) {
        repository.getPriceRangeForAddProduct(subCategoryId, brandId, isTagged)
    }

    /**
     * The form map is passed through as is. No validation or copying happens at this layer.
     */
    fun submitProduct(params: java.util.HashMap<String, String>) {
        repository.submitProduct(params)
    }

    /**
     * Like getProductInit, this returns an unsubscribed Single. Disposing of the upload is left to
     * the caller.
     */
    fun uploadPhoto(url: String, file: File): Single<ResponseBody> = repository.uploadPhoto(url, file)

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the current subscriptions but leaves the CompositeDisposable usable.
        // This matters because the factory passes this same instance to every ViewModel it
        // creates.
        compositeDisposable.clear()
        // Ties the lifetime of the add-product component to this ViewModel.
        ComponentManager.destroyAddProductComponent()
    }
}
