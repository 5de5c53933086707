/*
 * ViewModelProvider factory that builds SellOrderViewModel from the injected repository and
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.model.SellOrderDataContract
import io.reactivex.disposables.CompositeDisposable

class SellOrderViewModelFactory(
    private val repository: SellOrderDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the result is cast to T, so this factory works only when
     * SellOrderViewModel is requested; any other class fails at the caller's use of the cast
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SellOrderViewModel(repository, compositeDisposable) as T
    }
}
