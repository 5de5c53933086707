/*
 * Bridges the invoice repository to the UI: each command method forwards straight to the
 * repository and returns nothing, and the answer arrives later on the matching LiveData built from
 * that repository's result stream. Those LiveData conversions all share the CompositeDisposable
 * passed in, so one clear in onCleared ends them together.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.districts.DistrictsResponse
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.model.addproduct.SellingProduct
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract

import io.reactivex.disposables.CompositeDisposable

class InvoiceViewModel(val repository: InvoiceDataContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * Built lazily, so the stream is turned into LiveData only on first read, and every later read
     * returns the same instance.
     */
    val cityListResult: LiveData<Result<List<City>>> by lazy {
        repository.cityListResult.toLiveData(compositeDisposable)
    }

    val districtListResult: LiveData<Result<DistrictsResponse>> by lazy {
        repository.districtListResult.toLiveData(compositeDisposable)
    }

    val saveuserDetail: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.saveUserDetailFetchResult.toLiveData(compositeDisposable)
    }

    val getMeResult: LiveData<Result<LoginResponse>> by lazy {
        repository.getMeResult.toLiveData(compositeDisposable)
    }

    var sellingProduct = MutableLiveData<SellingProduct>()

    /**
     * Results are not returned here; observers of getMeResult receive them.
     */
    fun getMe(){
        repository.getMe()
    }

    fun saveUserDetail(request: HashMap<String, String>){
        repository.saveUserDetail(request)
    }

    /**
     * The districts for cityId arrive through districtListResult, not as a return value.
     */
    fun getDistricts(cityId: String){
        repository.getDistricts(cityId)
    }

    fun getCities(){
        repository.getCities()
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the held subscriptions but leaves the container usable; it runs before
        // the component teardown call.
        compositeDisposable.clear()
        ComponentManager.destroyinvoiceComponent()
    }
}
