/*
 * Exposes the outcomes of cargo updates, cargo-company lookups and product approvals as lazily
 * built LiveData streams taken from one repository, and passes the view's request maps on to that
 * repository. Every stream is converted with the injected CompositeDisposable, which onCleared
 * empties before the update-cargo component is torn down.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.init.CargoCompany
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoDataContract

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

class UpdateCargoViewModel(
    val repository: UpdateCargoDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Built on first read, so the repository stream is converted only once for each view model
     * instance.
     */
    val updateCargoResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.updateCargoFetchResult.toLiveData(compositeDisposable)
    }

    val cargoCompanies: LiveData<Result<List<CargoCompany>>> by lazy {
        repository.getCargoCompanyFetchResult.toLiveData(compositeDisposable)
    }

    val approveProductResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.getApproveProductFetchResult.toLiveData(compositeDisposable)
    }


    /**
     * Nothing is returned here; the view reads the outcome from approveProductResult.
     */
    fun approveProduct(approveMap: HashMap<String, String>) {
        repository.getApproveProduct(approveMap)
    }

    fun cargoCompany() {
        repository.getCargoConpanies()
    }

    fun updateCargo(cargoMap: HashMap<String, String>) {
        repository.updateCargo(cargoMap)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the subscriptions it holds but leaves the composite usable for new ones.
        compositeDisposable.clear()
        ComponentManager.destroyUpdateCargoComponent()
    }

}
