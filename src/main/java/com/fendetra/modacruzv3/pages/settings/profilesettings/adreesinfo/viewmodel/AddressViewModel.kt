/*
 * Exposes the address screen's state to the UI by adapting two repositories' result subjects to
 * LiveData and forwarding user actions to them. Profile reads and address changes go to the
 * address repository, while city and district lookups go to the invoice repository. Each LiveData
 * is built lazily on first read, using this class's CompositeDisposable, which is cleared when the
 * ViewModel is cleared.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.districts.DistrictsResponse
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model.AddressDataContract
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

class AddressViewModel(val repository: AddressDataContract.Repository, val repoInvoice: InvoiceDataContract.Repository, private val compositeDisposable: CompositeDisposable) :
        ViewModel() {

    /**
     * The address repository's subjects do not replay, so a result emitted before this property is
     * first read is not delivered through it; observe it before calling changeAddress, and
     * likewise read getMeResult before calling getMe.
     */
    val changeUserAddreInfoResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.changeUserAddressFetchResult.toLiveData(compositeDisposable)
    }
    val cityListResult: LiveData<Result<List<City>>> by lazy {
        repoInvoice.cityListResult.toLiveData(compositeDisposable)
    }
    val districtListResult: LiveData<Result<DistrictsResponse>> by lazy {
        repoInvoice.districtListResult.toLiveData(compositeDisposable)
    }
    val getMeResult: LiveData<Result<LoginResponse>> by lazy {
        repository.getMeResult.toLiveData(compositeDisposable)
    }

    fun getMe() {
        repository.getMe()
    }

    fun changeAddress(request: HashMap<String, String>) {
        repository.getChangeUserAddress(request)
    }

    fun getDistricts(cityId: String) {
        repoInvoice.getDistricts(cityId)
    }

    fun getCities() {
        repoInvoice.getCities()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyChangeAdressComponent()
    }
}
