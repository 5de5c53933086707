/*
 * Creates ApproveProductViewModel instances, handing each one the repository and
 * CompositeDisposable given to this factory.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodelproductapprove

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoDataContract

import io.reactivex.disposables.CompositeDisposable

class ApproveViewModelFactory(
    private val repository: UpdateCargoDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    /**
     * Returns an ApproveProductViewModel for any requested modelClass, using an unchecked cast to
     * T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ApproveProductViewModel(repository, compositeDisposable) as T
    }
}
