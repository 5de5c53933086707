/*
 * Supplies UpdateCargoViewModel instances, each built from the one repository and
 * CompositeDisposable that this factory holds.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model.UpdateCargoDataContract

import io.reactivex.disposables.CompositeDisposable

class UpdateCargoViewModelFactory(
    private val repository: UpdateCargoDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored: every request gets an UpdateCargoViewModel through an unchecked cast
     * to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return UpdateCargoViewModel(repository, compositeDisposable) as T
    }
}
