/*
 * A narrower view model that only triggers product approval and exposes its result. It uses the
 * same repository contract and the same disposal steps as UpdateCargoViewModel.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodelproductapprove

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoDataContract

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

class ApproveProductViewModel(
    val repository: UpdateCargoDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {


    /**
     * Created lazily on first access by converting the repository's approval stream with the
     * shared CompositeDisposable.
     */
    val approveProductResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.getApproveProductFetchResult.toLiveData(compositeDisposable)
    }


    fun approveProduct(approveMap: HashMap<String, String>) {
        repository.getApproveProduct(approveMap)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        // Runs the same teardown call as UpdateCargoViewModel, after this model's subscriptions
        // have been cleared.
        ComponentManager.destroyUpdateCargoComponent()
    }

}
