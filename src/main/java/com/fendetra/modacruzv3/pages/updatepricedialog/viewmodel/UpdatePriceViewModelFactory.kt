/*
 * Builds the update-price ViewModel, passing it this factory's repository and CompositeDisposable,
 * so both are supplied from outside rather than created here.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceDataContract

import io.reactivex.disposables.CompositeDisposable

class UpdatePriceViewModelFactory (
    private val repository: UpdatePriceDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * The modelClass argument is ignored and an UpdatePriceViewModel is always returned, so the
     * cast is unchecked.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        UpdatePriceViewModel(repository, compositeDisposable) as T
}
